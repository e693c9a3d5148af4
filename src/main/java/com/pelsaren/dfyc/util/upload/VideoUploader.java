/*
 * Sends a local video to the server as one multipart POST and reports progress, success or failure
 * to a listener. The upload runs in this order: ProgressBody checks the source and measures its
 * length up front, the form is built around it, OkGo's client sends it, and the JSON answer is
 * parsed into the shared response envelope. ProgressBody streams the bytes and posts progress as
 * it goes. Every outcome, including the early "file missing" case, goes out through mainHandler,
 * so a listener never has to switch threads itself.
 */
package com.pelsaren.dfyc.util.upload;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.OkGo;
import com.pelsaren.dfyc.bean.UploadImgBean;
import com.pelsaren.dfyc.util.ResponseUtils;
import com.zzh.exclusive.http.response.BaseResponse;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okio.BufferedSink;

/**
 * Uploads a picked video to the same upload endpoint the pages use for images, as a multipart
 * form: the file under "file", the wanted storage key under "key", and OkGo's common params
 * (token, city_id). The answer is the image upload's envelope; its data.file is the stored video's
 * address. The request goes through OkGo's client, so it follows the app's server setting.
 * Every listener call arrives on the main thread.
 */
public class VideoUploader {
    private static final String UPLOAD_URL = "http://app-server.example/h/Ajax/upload_img";
    private static final MediaType VIDEO_TYPE = MediaType.parse("video/mp4");
    /**
     * Set once through double-checked locking in getInstance. The field is volatile so that
     * another thread never sees a half-built instance.
     */
    private static volatile VideoUploader instance;

    /**
     * Bound to the main looper. OkHttp runs its callbacks and writeTo on its own threads, so every
     * listener call is posted through this handler.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static VideoUploader getInstance() {
        if (instance == null) {
            synchronized (VideoUploader.class) {
                if (instance == null) {
                    instance = new VideoUploader();
                }
            }
        }
        return instance;
    }

    /**
     * objectKey is where the video should be stored, e.g. "uploads/sample/app/20245/<millis>_dynamic.mp4".
     * localPath is a file path, or a content:// uri as the picker gives on Android 10 and later.
     */
    public void uploadVideo(Context context, VideoUploadListener listener, String objectKey, String localPath) {
        // The constructor opens and measures the source, so a missing file fails here, before any
        // request is made. The failure is still posted, not called directly.
        RequestBody fileBody;
        try {
            fileBody = new ProgressBody(context.getApplicationContext(), localPath, listener);
        } catch (IOException e) {
            postFailed(listener, "文件不存在");
            return;
        }
        // The sent file name is the last path segment of the key, so "a/b/c_dynamic.mp4" gives
        // "c_dynamic.mp4". A key with no slash gives lastIndexOf -1, plus 1 is 0, so the whole key
        // is used.
        String fileName = objectKey.substring(objectKey.lastIndexOf('/') + 1);
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // The common params (token, city_id) go along as OkGo sends them with every form.
        for (Map.Entry<String, List<String>> entry : OkGo.getInstance().getCommonParams().urlParamsMap.entrySet()) {
            for (String value : entry.getValue()) {
                body.addFormDataPart(entry.getKey(), value);
            }
        }
        // The key and the file are added after the common params, so the file part is the last
        // part of the form.
        body.addFormDataPart("key", objectKey)
                .addFormDataPart("file", fileName, fileBody);
        Request request = new Request.Builder().url(UPLOAD_URL).post(body.build()).build();
        // enqueue returns at once. The answer arrives on an OkHttp worker thread.
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Some IOExceptions carry no message, so a fixed text stands in to give the
                // listener a non-null error.
                postFailed(listener, e.getMessage() == null ? "网络错误" : e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // A missing body becomes an empty string. Gson returns null for empty input, so
                // this case ends in the result == null branch below.
                String json = response.body() == null ? "" : response.body().string();
                BaseResponse<UploadImgBean> result;
                try {
                    result = new Gson().fromJson(json, new TypeToken<BaseResponse<UploadImgBean>>() {
                    }.getType());
                } catch (RuntimeException e) {
                    // Malformed JSON or a shape that does not match also ends as null, so a
                    // non-JSON error page is reported rather than thrown.
                    result = null;
                }
                if (result == null) {
                    // With no usable envelope, only the HTTP status code is left to report, for
                    // example "502".
                    postFailed(listener, "" + response.code());
                } else if (ResponseUtils.isSuccess(result.status) && result.data != null) {
                    String file = result.data.file;
                    mainHandler.post(() -> listener.onUploadSucceeded(file));
                } else {
                    postFailed(listener, result.info);
                }
            }
        });
    }

    private void postFailed(VideoUploadListener listener, String error) {
        mainHandler.post(() -> listener.onUploadFailed(error));
    }

    /**
     * Streams the video from its file or content uri and reports the bytes written so far. A
     * progress call goes out at most once per whole percent.
     */
    private class ProgressBody extends RequestBody {
        /**
         * The application context is passed in, so holding it here does not keep the calling page
         * alive during a long upload.
         */
        private final Context context;
        private final String path;
        /**
         * Measured once in the constructor. OkHttp uses it as the part's Content-Length, and
         * writeTo uses it as the denominator for the percent.
         */
        private final long length;
        private final VideoUploadListener listener;

        ProgressBody(Context context, String path, VideoUploadListener listener) throws IOException {
            this.context = context;
            this.path = path;
            this.listener = listener;
            if (isContentUri(path)) {
                // A content uri has no file to stat, so its length comes from the resolver's
                // descriptor. try-with-resources closes the descriptor at once, because only the
                // length is needed.
                try (AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(Uri.parse(path), "r")) {
                    if (fd == null) {
                        throw new IOException(path);
                    }
                    length = fd.getLength();
                }
            } else {
                File file = new File(path);
                // A path that is missing or is a directory is rejected here, which the caller
                // turns into its "file missing" failure.
                if (!file.isFile()) {
                    throw new IOException(path);
                }
                length = file.length();
            }
        }

        @Override
        public MediaType contentType() {
            return VIDEO_TYPE;
        }

        @Override
        public long contentLength() {
            return length;
        }

        @Override
        public void writeTo(BufferedSink sink) throws IOException {
            // The stream is opened fresh on each call, so a second write of the body starts again
            // from the first byte.
            try (InputStream in = isContentUri(path)
                    ? context.getContentResolver().openInputStream(Uri.parse(path))
                    : new FileInputStream(path)) {
                if (in == null) {
                    throw new IOException(path);
                }
                byte[] buffer = new byte[8192];
                long written = 0;
                long lastPercent = -1;
                int read;
                while ((read = in.read(buffer)) != -1) {
                    sink.write(buffer, 0, read);
                    written += read;
                    // Integer percent of the bytes written. With length 1,000,000, writing 8192
                    // bytes gives 0 and 16384 bytes gives 1. A length of 0 or less, such as an
                    // unknown descriptor length, always stays at 0.
                    long percent = length > 0 ? written * 100 / length : 0;
                    // lastPercent starts at -1, so the first chunk always posts once. After that a
                    // post goes out only when the whole percent changes, which caps a run at about
                    // 101 posts.
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        // The running counter is copied, because the lambda needs a value that
                        // won't change after posting.
                        long uploaded = written;
                        mainHandler.post(() -> listener.onUploadProgress(uploaded, length));
                    }
                }
            }
        }

        private boolean isContentUri(String path) {
            return path != null && path.startsWith("content://");
        }
    }

    public interface VideoUploadListener {
        void onUploadProgress(long uploadedSize, long totalSize);

        void onUploadSucceeded(String fileUrl);

        void onUploadFailed(String error);
    }
}
