/* Stand-in for the Meituan Retrofit client's RetrofitCache (outside code, not served). */
package com.sankuai.meituan.retrofit2.cache;

import com.sankuai.meituan.retrofit2.ResponseBody;
import com.sankuai.meituan.retrofit2.raw.RawResponse;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;

/**
 * A disk cache of response bodies kept by CacheOrigin key, one file per key in directory. When the
 * files pass maxSize bytes, the oldest are deleted.
 */
public final class RetrofitCache {
    private final File directory;
    private final long maxSize;

    public RetrofitCache(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    /**
     * The response stored under key, or null when there is none or it is older than validMillis.
     */
    public synchronized RawResponse get(String key, long validMillis) {
        File file = file(key);
        if (!file.isFile() || System.currentTimeMillis() - file.lastModified() > validMillis) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new FileInputStream(file))) {
            String url = in.readUTF();
            String contentType = in.readUTF();
            byte[] body = new byte[in.readInt()];
            in.readFully(body);
            return new RawResponse(url, 200, "OK (cache)", Collections.<String, String>emptyMap(),
                    new ResponseBody(contentType.isEmpty() ? null : contentType, body));
        } catch (IOException e) {
            file.delete();
            return null;
        }
    }

    public synchronized void put(String key, RawResponse response) {
        if (!directory.isDirectory() && !directory.mkdirs()) {
            return;
        }
        ResponseBody body = response.body();
        try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file(key)))) {
            out.writeUTF(response.url() == null ? "" : response.url());
            out.writeUTF(body.contentType() == null ? "" : body.contentType());
            out.writeInt(body.bytes().length);
            out.write(body.bytes());
        } catch (IOException e) {
            file(key).delete();
        }
        trim();
    }

    public synchronized void remove(String key) {
        file(key).delete();
    }

    private void trim() {
        File[] files = directory.listFiles();
        if (files == null) {
            return;
        }
        long size = 0;
        for (File file : files) {
            size += file.length();
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(a.lastModified(), b.lastModified());
            }
        });
        for (int i = 0; size > maxSize && i < files.length; i++) {
            size -= files[i].length();
            files[i].delete();
        }
    }

    private File file(String key) {
        return new File(directory, Integer.toHexString(key.hashCode()) + "-" + key.replaceAll("[^A-Za-z0-9_.-]", "_"));
    }
}
