/*
 * Computes MD5 hex digests of strings, byte arrays and files; string variants encode as UTF-8 and
 * delegate to encrypt(byte[]), which returns null on failure. File variants funnel into the
 * private encryptFile, which validates the file, writes an optional length prefix and salt, then
 * samples bytes from evenly spaced segments into one buffer and digests it.
 */
package com.welsanex.cardiot.his.util;

import com.welsanex.cardiot.exception.FileIOException;
import com.welsanex.cardiot.exception.ParamEmtpyException;
import com.welsanex.cardiot.util.StringUtil;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MD5 {
	
	protected static final Logger log = LoggerFactory.getLogger(MD5.class);
	
	public static String encrypt(String src , String salt){
		if(src == null)
			return null;
		// The salt is joined with an underscore, so encrypt("abc", "x") digests "abc_x"; a null
		// salt digests src alone.
		if(salt != null)
			src += "_"+salt;

		return encrypt(src);
	}
	
	/**
	 * 不使用盐值的MD5加密。
	 * @param src 数据源
	 * @return String 加码后的数据。
	 */
	public static String encrypt(String src) {
		if(src == null)
			return null;

		try {
			byte[] mess = src.getBytes("UTF-8");
			// Any encoding or digest failure ends in null, so callers must handle a null result.
			return encrypt(mess);
		} catch (Exception e) {
			//无法计算md5的错误
			return null;
		}
	}
	/**
	 * 对字节数据进行MD5加密计算。
	 * 
	 * @param mess 待加密的字节数据
	 * @return 加密后的字串，若加密失败则返回null
	 */
	public static String encrypt(byte[] mess) {
		MessageDigest currentAlgorithm;
		try {
			currentAlgorithm = MessageDigest.getInstance("MD5");
			byte[] hash = currentAlgorithm.digest(mess);
			return StringUtil.byte2hex(hash);
		} catch (Exception e) {
			log.error("无法计算md5", e);
		}
		return null;
	}
	
	/**
	 * 对数据文件内容进行MD5校验值计算。
	 * @param filePath
	 * @return
	 * @throws FileNotFoundException
	 */
	public static String encryptFileData(String filePath) throws FileNotFoundException{
		File file = new File(filePath);
		// With one segment as long as the file, partLen equals len, the whole file is read in one
		// piece and no length prefix is added.
		return encryptFile(filePath, null, 1, file.length(), true);
	}
	
	/**
	 * 基于文件大小及文件内容进行MD5校验值计算。
	 * @param filePath
	 * @return
	 * @throws FileNotFoundException
	 */
	public static String encryptFileAll(String filePath) throws FileNotFoundException {
		File file = new File(filePath);
		// Same whole-file read as encryptFileData, but the 8-byte file length is digested before
		// the contents.
		return encryptFile(filePath, null, 1, file.length(), false);
	}
	
	/**
	 * 对数据文件进行加密操作。数据生成规则为"文件大小+文件内容加密后的数据"。 调用该方法采用默认的任务分段数（1000）及文件段读取数据长度（100）。
	 * 
	 * @param filePath
	 *            数据文件路径
	 * @param salt
	 *            盐值
	 * @return 加密后的数据
	 * @throws FileNotFoundException
	 *             未找到数据文件异常 FileIOException: 读取文件失败异常
	 */
	public static String encryptFile(String filePath, String salt) throws FileNotFoundException{
		return encryptFile(filePath, salt, 1000, 100,false);
	}

	/**
	 * 对数据文件进行加密操作。数据生成规则为"文件大小+文件内容加密后的数据"。
	 * 
	 * @param filePath
	 *            数据文件路径
	 * @param salt
	 *            盐值
	 * @param part
	 *            将数据文件进行分段任务数，份数越多耗时越长。分段重组数据用于计算消息摘要。
	 * @param len
	 *            每个任务段读取数据长度 (单位byte)
	 * @return 加密后的数据
	 * @throws FileNotFoundException
	 *             未找到数据文件异常 ParamEmtpyException: 未设置文件路径或文件空异常 FileIOException:
	 *             读取文件失败异常，无法读取
	 */
	public static String encryptFile(String filePath, String salt, int part,long len)
			throws FileNotFoundException {
		return encryptFile(filePath, salt, part, len, false);
	}
	/**
	 * 对数据文件进行加密操作。数据生成规则为"文件大小+文件内容加密后的数据"。
	 * 
	 * @param filePath
	 *            数据文件路径
	 * @param salt
	 *            盐值
	 * @param part
	 *            将数据文件进行分段任务数，份数越多耗时越长。分段重组数据用于计算消息摘要。
	 * @param len
	 *            每个任务段读取数据长度 (单位byte)
	 * @param onlyData
	 *            真：只针对文件内容进行MD5校验值运算，假：计算文件大小和文件内容的MD5校验值。
	 * @return 加密后的数据
	 * @throws FileNotFoundException
	 *             未找到数据文件异常 ParamEmtpyException: 未设置文件路径或文件空异常 FileIOException:
	 *             读取文件失败异常，无法读取
	 */
	private static String encryptFile(String filePath, String salt, int part,long len, boolean onlyData)
			throws FileNotFoundException {
		// Non-positive part or len fall back to the defaults 1000 and 100.
		part = (part <= 0 ? 1000 : part);
		len = (len <= 0 ? 100 : len);

		if (StringUtil.isEmpty(filePath)) {
			throw new ParamEmtpyException("请传入文件地址");
		}
		File file = new File(filePath);
		if (!file.exists()) {
			throw new FileNotFoundException("文件[" + filePath + "]不存在");
		}
		if (!file.isFile()) {
			throw new FileNotFoundException("[" + filePath + "]不是一个有效的文件");
		}
		if (!file.canRead()) {
			throw new FileIOException("[" + filePath + "]无法读取");
		}
		if (file.length() == 0) {
			throw new ParamEmtpyException("[" + filePath
					+ "]为空文件，无法生成MD5校验值");
		}

		// The buffer holds, in this order, 8 bytes of file length unless onlyData, the salt's
		// UTF-8 bytes, then the sampled data.
		int capacity = (onlyData ? 0 : Long.BYTES);
		if (!StringUtil.isNull(salt)) {
			capacity += salt.getBytes(StandardCharsets.UTF_8).length;
		}

		// 分段读取文件，每段从段首截取固定长度
		int partLen = (int) Math.ceil((double) file.length() / part);
		// Example: 5000 bytes in 1000 parts gives partLen 5, within len 100, so every byte is
		// read; 250000 bytes gives partLen 250, so only the first 100 bytes of each segment count,
		// 100000 in all.
		if (partLen <= len) {
			len = partLen;
			capacity += file.length();
		} else {
			if (len * part >= file.length()) {
				capacity += file.length();
			} else {
				capacity += len * part; // 剩余部分不参与计算
			}
		}

		ByteBuffer buffer = ByteBuffer.allocate(capacity);
		buffer.order(ByteOrder.LITTLE_ENDIAN);

		if (!onlyData)
			buffer.putLong(file.length());
		if (!StringUtil.isNull(salt))
			buffer.put(salt.getBytes(StandardCharsets.UTF_8));
		RandomAccessFile raf = new RandomAccessFile(file, "r");
		try {
			// Segments are read from the last to the first, so the sampled pieces land in the
			// buffer in reverse order and stored digests depend on this direction.
			for (--part; part >= 0; --part) {
				long pos = (long) part * partLen;
				long temp = file.length() - pos;
				// A segment starting at or past the end of the file is skipped, and the final one
				// may be shorter than len.
				if (temp > 0) {
					temp = Math.min(temp, len);
					byte[] byts = new byte[(int) temp];
					raf.seek(pos);
					raf.read(byts);
					buffer.put(byts);
				}
			}
		} catch (IOException e) {
			throw new FileIOException("[" + filePath + "]计算MD5失败.", e);
		} finally {
			try {
				raf.close();
			} catch (Exception e) {
				// Close failures are only logged, so a read error already thrown is not replaced.
				log.warn("文件[{}]MD5计算：关闭文件出错.", filePath, e);
			}
		}
		return encrypt(buffer.array());
	}
}
