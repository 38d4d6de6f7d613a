/*
 * Helpers for chat attachments: copying a picked content Uri into the external cache, deriving
 * file names, reading MIME types, shrinking large images and downloading remote files. getFile and
 * writeFileFromServer both place files through fileInDirectory, which keeps the target inside the
 * cache directory. reduceFile calls getFile when no file is given, then writes a smaller JPEG into
 * the same cache. The download blocks the calling thread on the network, so it belongs off the
 * main thread.
 */
package com.selvatec.chatsdk.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.selvatec.chatsdk.data.api.RestClient;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.regex.Pattern;

import okhttp3.ResponseBody;
import retrofit2.Call;

public class FileUtils {

    public static File getFile(Uri contentUri, Context context) {
        try {
            InputStream inputStream;

            // Proper file access for files in Cloud Provider
            if (isVirtualFile(contentUri, context)) {
                // Virtual documents have no direct byte stream, so they are opened through a typed
                // stream; only types matching application/pdf are accepted here.
                inputStream = getInputStreamForVirtualFile(contentUri, "application/pdf", context);
            } else {
                inputStream = context.getContentResolver().openInputStream(contentUri);
            }

            // The display name becomes the cache file name, so a second copy with the same name
            // overwrites the first.
            File file = fileInDirectory(context.getExternalCacheDir(), getFileName(context, contentUri));

            // Try-with-resources closes both the source and the output stream even if copying
            // fails partway.
            try (InputStream source = inputStream; FileOutputStream outputStream = new FileOutputStream(file)) {
                byte[] buffer = new byte[1024];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                }
            }
            return file;
        } catch (IOException e) {
            e.printStackTrace();
            // I/O failures reach callers as an unchecked RuntimeException rather than a null
            // return.
            throw new RuntimeException(e);
        }
    }

    private static File fileInDirectory(File dir, String name) throws IOException {
        File file = new File(dir, new File(name).getName());
        File base = (dir != null ? dir : new File("")).getCanonicalFile();
        // The canonical parent check also rejects names such as .. or . whose resolved file is not
        // a direct child of dir; a null dir is compared against the working directory.
        if (!base.equals(file.getCanonicalFile().getParentFile())) {
            throw new IOException("Invalid file name: " + name);
        }
        return file;
    }

    private static boolean isVirtualFile(Uri uri, Context context) {
        if (!DocumentsContract.isDocumentUri(context, uri)) {
            return false;
        }

        Cursor cursor = context.getContentResolver().query(
                uri,
                new String[]{DocumentsContract.Document.COLUMN_FLAGS},
                null, null, null);

        int flags = 0;
        // A query with no row leaves flags at 0, so the Uri counts as not virtual.
        if (cursor.moveToFirst()) {
            flags = cursor.getInt(0);
        }
        cursor.close();

        return (flags & DocumentsContract.Document.FLAG_VIRTUAL_DOCUMENT) != 0;
    }

    private static InputStream getInputStreamForVirtualFile(Uri uri, String mimeTypeFilter, Context context)
            throws IOException {

        ContentResolver resolver = context.getContentResolver();

        String[] openableMimeTypes = resolver.getStreamTypes(uri, mimeTypeFilter);

        // No stream type matching the filter means the document cannot be opened as that type,
        // reported as FileNotFoundException; otherwise the first offered type is used.
        if (openableMimeTypes == null || openableMimeTypes.length < 1) {
            throw new FileNotFoundException();
        }

        return resolver
                .openTypedAssetFileDescriptor(uri, openableMimeTypes[0], null)
                .createInputStream();
    }

    public static String getFileName(Context context, Uri uri) {
        String filename = null;
        // Only content Uris are queried for a display name; any other scheme falls through to the
        // seconds-since-epoch name.
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    filename = cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME));
                }
            } finally {
                if (cursor != null) cursor.close();
            }
        }

        // no display name: fall back to the current time in seconds
        if (filename == null) {
            return String.valueOf(System.currentTimeMillis() / 1000);
        }

        // names with cyrillic symbols are replaced by "File-<hash>", keeping the extension
        if (Pattern.matches(".*\\p{InCyrillic}.*", filename)) {
            int dotPos = filename.lastIndexOf('.');
            String replacedName = "File-" + Math.abs(filename.hashCode());
            if (dotPos != -1) {
                replacedName += filename.substring(dotPos);
            }
            filename = replacedName;
        }

        return filename;
    }

    public static String getFileName(String path) {
        if (path == null) {
            return "";
        }
        // For an http or https path the text after the last slash is taken and any query string
        // dropped, so a path ending /b.png?x=1 gives b.png.
        if (path.startsWith("http")) {
            String substring = path.substring(path.lastIndexOf('/') + 1);
            int i = substring.lastIndexOf('?');
            if (i == -1) {
                return substring;
            } else {
                return substring.substring(0, i);
            }
        }

        // Any other path yields the part after the last slash, or the whole string if there is
        // none, since lastIndexOf returns -1.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    /**
     * Get file mime type from Uri and context.
     *
     * @param uri     file Uri.
     * @param context context of calling Activity or Fragment.
     * @return file MIME type.
     */
    public static String getMimeType(Uri uri, Context context) {
        String mimeType;
        if (uri.getScheme().equals(ContentResolver.SCHEME_CONTENT)) {
            ContentResolver cr = context.getContentResolver();
            mimeType = cr.getType(uri);
        } else {
            // Other schemes rely on the extension in the Uri string, lowercased; an unknown
            // extension gives null.
            String fileExtension = MimeTypeMap.getFileExtensionFromUrl(uri.toString());
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.toLowerCase());
        }
        return mimeType;
    }

    /**
     * Get file base mime type from full mime type.
     *
     * @param type full mime type
     * @return base mime type
     */
    public static String getBaseMimeType(String type) {
        // type must contain a slash: image/png gives image, while with no slash indexOf returns -1
        // and substring throws.
        return type.substring(0, type.indexOf('/'));
    }

    public static String getAttachmentTypeByMime(String mime) {
        String baseMimeType = FileUtils.getBaseMimeType(mime);
        // Any image subtype maps to image; everything else, such as application/pdf, maps to file.
        return baseMimeType.equals("image") ? "image" : "file";
    }

    public static File reduceFile(Uri contentUri, File file, Context context, int dstWidth, int dstHeight) {
        if (file == null) {
            file = getFile(contentUri, context);
        }
        Log.d("ShowNow", "FileUtils reduceFile() start FileSize = " + file.length()/1024 + " Kb");
        // Integer division leaves files under 2 MiB unchanged: 1,900,000 bytes divided by
        // 1,048,576 is 1, so the file is returned as is.
        long bytesInMB = file.length() / (1024*1024);
        if (bytesInMB <= 1) {
            return file;
        }
        // Get the dimensions of the bitmap
        BitmapFactory.Options bmOptions = new BitmapFactory.Options();
        // This first pass reads only the dimensions, without allocating pixels.
        bmOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), bmOptions);
        int photoW = bmOptions.outWidth;
        int photoH = bmOptions.outHeight;

        // Determine how much to scale down the image
        int scaleFactor = Math.max(1, Math.min(photoW/dstWidth, photoH/dstHeight));
        // Decode the image file into a Bitmap sized to fill the view
        bmOptions.inJustDecodeBounds = false;
        // Example: a 4000x3000 photo with a 1000x1000 target gives min(4, 3) = 3; the max with 1
        // keeps the sample size at least 1 when the photo is smaller than the target.
        bmOptions.inSampleSize = scaleFactor;
        bmOptions.inPurgeable = true;

        Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), bmOptions);
        // Content the decoder cannot read as an image, such as a PDF, leaves the original file in
        // use.
        if (bitmap == null) {
            return file;
        }
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        //image quality 100 %, if need to reduce image quality reduce this value
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        // The output is named by seconds since the epoch, so two reductions in the same second
        // write to the same file.
        File outFile = new File(context.getExternalCacheDir(), String.valueOf(System.currentTimeMillis()/1000) + ".jpg");

        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(outFile);
            fos.write(byteArray);
            fos.flush();
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
            // On a write failure the partial output is removed and the original file is returned.
            outFile.delete();
            return file;
        }
        Log.d("ShowNow", "FileUtils reduceFile() end FileSize = " + outFile.length()/1024 + " Kb");
        return outFile;
    }

    /**
     * Download file to the external cache directory, reusing an existing non-empty copy
     *
     * @return File, or null on failure
     */
    public static File writeFileFromServer(Context context, String url) {
        File file;
        try {
            file = fileInDirectory(context.getExternalCacheDir(), getFileName(url));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // A non-empty file of the same name in the cache is reused without a network request.
        boolean fileExists = file.exists() && file.length() > 0;
        if (fileExists) {
            return file;
        }

        ResponseBody body;
        try {
            Call<ResponseBody> call = RestClient.getApiFile().downloadFile(url);
            retrofit2.Response<ResponseBody> downloadFileResponse = call.execute();
            body = downloadFileResponse.body();
            if (body == null) { return null; }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }

        // failures while closing the streams are reported like download failures
        try {
            InputStream inputStream = null;
            OutputStream outputStream = null;
            try {
                int fileSizeLimit = 4096;
                // contentLength may be -1 when the server sends no length; it is used only for
                // logging.
                long fileSize = body.contentLength();
                inputStream = body.byteStream();
                outputStream = new FileOutputStream(file);

                long fileSizeDownloaded = 0;
                byte[] buffer = new byte[fileSizeLimit];
                int read;
                while ((read = inputStream.read(buffer)) != -1) {
                    outputStream.write(buffer, 0, read);
                    fileSizeDownloaded += read;
                    Log.d("ShowNow", "file download: " + fileSizeDownloaded + " of " + fileSize);
                }
                outputStream.flush();
                return file;
            } catch (IOException e) {
                e.printStackTrace();
                // The partial file is deleted so the cache check above does not later reuse a
                // truncated download.
                file.delete();
                return null;
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }

                if (outputStream != null) {
                    outputStream.close();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
