package com.ixdevex.clientcar.utils;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.ixdevex.clientcar.app.App;
import com.ixdevex.clientcar.app.HttpManager;
import com.ixdevex.clientcar.bean.BaseBean;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Uploads local files to the app's server, one POST each: the file's bytes are the body
 * (application/octet-stream), its name goes in the query ("?name=", with "&asign=" when signed in),
 * and the reply {"errCode":"0","resultData":"<url>"} gives the uploaded file's URL.
 * Blocking: run it on a worker thread.
 */
public class ImageUpload {

    /** The server's reply to one upload. */
    static class UploadBean extends BaseBean {
        String resultData;
    }

    /**
     * Tells the handler once all are sent: arg1 = 1 with obj = the URLs joined by commas,
     * or arg1 = 0 when any upload failed.
     */
    public void uploadFiles(String url, List<String> localPaths, Handler handler) {
        Message msg = Message.obtain(handler);
        try {
            List<String> urls = new ArrayList<>();
            for (String path : localPaths) {
                urls.add(upload(url, new File(path)));
            }
            msg.arg1 = 1;
            msg.obj = TextUtils.join(",", urls);
        } catch (IOException | RuntimeException e) {
            msg.arg1 = 0;
        }
        handler.sendMessage(msg);
    }

    private String upload(String url, File file) throws IOException {
        String address = HttpManager.serverUrl(url) + "?name=" + URLEncoder.encode(file.getName(), "UTF-8");
        if (App.instance != null && App.instance.user != null) {
            address += "&asign=" + URLEncoder.encode(App.instance.user.resultData.getAuthAsignStr(), "UTF-8");
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setConnectTimeout(10 * 1000);
            connection.setReadTimeout(30 * 1000);
            connection.setRequestProperty("Content-Type", "application/octet-stream");
            connection.setFixedLengthStreamingMode(file.length());
            try (InputStream in = new FileInputStream(file); OutputStream out = connection.getOutputStream()) {
                copy(in, out);
            }
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                throw new IOException("upload failed: " + connection.getResponseCode());
            }
            ByteArrayOutputStream reply = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                copy(in, reply);
            }
            UploadBean bean = new Gson().fromJson(reply.toString("UTF-8"), UploadBean.class);
            if (bean == null || !"0".equals(bean.errCode) || TextUtils.isEmpty(bean.resultData)) {
                throw new IOException("upload refused: " + (bean == null ? "" : bean.errMsg));
            }
            return bean.resultData;
        } finally {
            connection.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }
}
