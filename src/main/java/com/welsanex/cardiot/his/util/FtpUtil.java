/*
 * Uploads one local file to an FTP server, creating the remote directory path on the way. Each
 * upload opens its own connection, logs in, walks or builds the directories, stores the file and
 * disconnects, so an instance holds only server settings.
 */
package com.welsanex.cardiot.his.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

public class FtpUtil {

    private final String host;
    private final int port;
    private final String user;
    private final String password;

    /**
     * port is unboxed here, so a null Integer throws NullPointerException at construction.
     */
    public FtpUtil(String host, Integer port, String user, String password) {
        this.host = host;
        this.port = port;
        this.user = user;
        this.password = password;
    }

    /**
     * 上传文件：在 remoteDir 下以原文件名保存（二进制），逐级创建缺少的目录
     */
    public void ftpUpload(String localFile, String remoteDir) throws IOException {
        FTPClient ftp = new FTPClient();
        // Set before connect so that non-ASCII directory and file names go over the control
        // channel as UTF-8.
        ftp.setControlEncoding("UTF-8");
        try {
            ftp.connect(host, port);
            if (!ftp.login(user, password)) {
                throw new IOException("FTP登录失败:" + ftp.getReplyString());
            }
            ftp.enterLocalPassiveMode();
            // Binary mode stores the bytes unchanged; ASCII mode could rewrite line endings inside
            // a PDF or image.
            ftp.setFileType(FTP.BINARY_FILE_TYPE);
            // An absolute remoteDir starts from the server root, a relative one from the login
            // directory.
            if (remoteDir.startsWith("/")) {
                ftp.changeWorkingDirectory("/");
            }
            // Splitting /ecg/2024 gives an empty part, ecg and 2024; empty parts from leading or
            // doubled slashes are skipped, and each missing level is made and then entered.
            for (String dir : remoteDir.split("/")) {
                if (!dir.isEmpty() && !ftp.changeWorkingDirectory(dir)) {
                    ftp.makeDirectory(dir);
                    if (!ftp.changeWorkingDirectory(dir)) {
                        throw new IOException("FTP目录无法创建:" + remoteDir);
                    }
                }
            }
            File file = new File(localFile);
            try (InputStream in = new FileInputStream(file)) {
                // Stored under the bare file name in the directory just entered, so /tmp/1.jpg
                // becomes 1.jpg.
                if (!ftp.storeFile(file.getName(), in)) {
                    throw new IOException("FTP上传失败:" + ftp.getReplyString());
                }
            }
            ftp.logout();
        } finally {
            if (ftp.isConnected()) {
                ftp.disconnect();
            }
        }
    }
}
