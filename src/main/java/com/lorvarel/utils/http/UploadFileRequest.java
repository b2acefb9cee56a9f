/*
 * Builds the whole multipart body in memory: text parts from getParams, then each non-null file
 * read fully into the buffer, then the closing delimiter. getBodyContentType carries the same
 * random boundary, and getHeaders adds the stored cookie when there is one.
 */
package com.lorvarel.utils.http;

import com.android.volley.AuthFailureError;
import com.android.volley.Response;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * POST multipart/form-data request: one text part for each form field and one part named "file"
 * for each file, in order. The reply is read like CustomJsonRequest's, session cookie included.
 */
public class UploadFileRequest extends CustomJsonRequest {
    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private final File[] mFiles;
    /**
     * A new random boundary per request, "----" plus 32 hex digits, keeps it from matching file
     * bytes by chance.
     */
    private final String mBoundary = "----" + UUID.randomUUID().toString().replace("-", "");

    public UploadFileRequest(String url, Response.Listener<JSONObject> listener,
                             Response.ErrorListener errorListener, Map<String, String> params, File[] files) {
        super(url, listener, errorListener, params);
        mFiles = files;
    }

    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        // The multipart content type comes from getBodyContentType alone.
        Map<String, String> headers = new HashMap<String, String>();
        // A new map replaces the parent's headers, so only Charset and, if set, Cookie are sent.
        headers.put("Charset", "UTF-8");
        if (mCookies != null) {
            headers.put("Cookie", mCookies);
        }
        return headers;
    }

    @Override
    public String getBodyContentType() {
        return "multipart/form-data; boundary=" + mBoundary;
    }

    @Override
    public byte[] getBody() throws AuthFailureError {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            Map<String, String> params = getParams();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // For params {type=2} this part is: the delimiter line, Content-Disposition
                    // with name="type", the text/plain line, a blank line, then "2" and CRLF. A
                    // null value is sent as an empty part.
                    write(out, "--" + mBoundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"" + entry.getKey() + "\"\r\n"
                            + "Content-Type: text/plain; charset=UTF-8\r\n\r\n"
                            + (entry.getValue() == null ? "" : entry.getValue()) + "\r\n");
                }
            }
            if (mFiles != null) {
                for (File file : mFiles) {
                    if (file == null) {
                        continue;
                    }
                    // The type comes from the extension: "img42.jpg" gives image/jpeg, and a name
                    // without a known extension falls back to application/octet-stream.
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    write(out, "--" + mBoundary + "\r\n"
                            + "Content-Disposition: form-data; name=\"file\"; filename=\"" + file.getName() + "\"\r\n"
                            + "Content-Type: " + (type == null ? "application/octet-stream" : type) + "\r\n\r\n");
                    copy(file, out);
                    // The CRLF ends the file part before the next delimiter.
                    write(out, "\r\n");
                }
            }
            // The trailing "--" marks the end of the body.
            write(out, "--" + mBoundary + "--\r\n");
        } catch (IOException e) {
            // getBody may only throw AuthFailureError, so a read failure is wrapped in one with
            // the message prefixed.
            throw new AuthFailureError("文件读取失败:" + e.getMessage());
        }
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String text) {
        byte[] bytes = text.getBytes(UTF_8);
        out.write(bytes, 0, bytes.length);
    }

    private static void copy(File file, ByteArrayOutputStream out) throws IOException {
        // The file stream is closed in finally even when a read fails, and the exception still
        // reaches getBody.
        InputStream in = new FileInputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int length;
            while ((length = in.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } finally {
            in.close();
        }
    }
}
