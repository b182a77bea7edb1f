package com.welsanex.cardiot.his.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.welsanex.cardiot.exception.ParamEmtpyException;

import java.io.FileNotFoundException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class MD5Test {

    @Test
    void stringDigests() {
        assertEquals("900150983CD24FB0D6963F7D28E17F72", MD5.encrypt("abc"));
        assertEquals(MD5.encrypt("abc".getBytes(StandardCharsets.UTF_8)), MD5.encrypt("abc"));
        assertEquals(MD5.encrypt("a_b"), MD5.encrypt("a", "b"));
        assertEquals(MD5.encrypt("a"), MD5.encrypt("a", null));
        assertNull(MD5.encrypt((String) null));
    }

    @Test
    void fileDigests(@TempDir Path dir) throws Exception {
        byte[] data = new byte[2500];
        for (int i = 0; i < data.length; i++) {
            data[i] = (byte) (i * 7);
        }
        Path file = Files.write(dir.resolve("report.pdf"), data);
        assertEquals(MD5.encrypt(data), MD5.encryptFileData(file.toString()));
        assertNotEquals(MD5.encryptFileData(file.toString()), MD5.encryptFileAll(file.toString()));
        assertNotEquals(MD5.encryptFile(file.toString(), null), MD5.encryptFile(file.toString(), "salt"));
    }

    @Test
    void largeFileDigests(@TempDir Path dir) throws Exception {
        byte[] data = new byte[(1 << 24) + 1];
        data[data.length - 1] = 1;
        Path file = Files.write(dir.resolve("large.pdf"), data);
        assertEquals(MD5.encrypt(data), MD5.encryptFileData(file.toString()));

        long size = 3L << 30;
        try (RandomAccessFile sparse = new RandomAccessFile(dir.resolve("huge.pdf").toFile(), "rw")) {
            sparse.setLength(size);
        }
        byte[] sampled = ByteBuffer.allocate(8 + 1000 * 100).order(ByteOrder.LITTLE_ENDIAN).putLong(size).array();
        assertEquals(MD5.encrypt(sampled), MD5.encryptFile(dir.resolve("huge.pdf").toString(), null));
    }

    @Test
    void fileErrors(@TempDir Path dir) throws Exception {
        assertThrows(ParamEmtpyException.class, () -> MD5.encryptFileData(""));
        assertThrows(FileNotFoundException.class, () -> MD5.encryptFileData(dir.resolve("missing").toString()));
        assertThrows(FileNotFoundException.class, () -> MD5.encryptFileData(dir.toString()));
        Path empty = Files.createFile(dir.resolve("empty"));
        assertThrows(ParamEmtpyException.class, () -> MD5.encryptFileData(empty.toString()));
    }
}
