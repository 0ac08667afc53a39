/*
 * Builds OkHttp multipart parts from local files for upload requests. Most methods stream the file
 * as the request body, while prepareFilePart reads it into memory first.
 */
package com.eltatix.businesscircle.http.upload;

import android.net.Uri;

import com.eltatix.businesscircle.MyApplication;
import com.eltatix.businesscircle.util.FileUtil;
import com.eltatix.businesscircle.util.ImageUtil;
import com.eltatix.businesscircle.util.XLog;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadUtil {
    private static final String TAG = UploadUtil.class.getSimpleName();

    /**
     * The part name is fixed to "file" and the content type to multipart/form-data; the body reads
     * from the path when the request is written.
     */
    public static MultipartBody.Part uploadImage(String imagePath) {
        File file = new File(imagePath);
        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        return MultipartBody.Part.createFormData("file", file.getName(), fileBody);
    }

    /**
     * Resolves the file through FileUtil.getFile, loads all its bytes with ImageUtil.getFile, and
     * labels them with the MIME type FileUtil.getMimeType returns for its file Uri.
     */
    public static MultipartBody.Part prepareFilePart(String partName, String fileUri) {
        // use the FileUtils to get the actual file by uri
        File file = FileUtil.getFile(fileUri);
        XLog.i(TAG, "prepareFilePart>>" + file.getAbsolutePath());

        byte[] fileContent = ImageUtil.getFile(file.getAbsolutePath());

        // create RequestBody instance from file
        RequestBody requestFile = RequestBody.create(MediaType.parse(FileUtil.getMimeType(MyApplication.getInstance(), Uri.fromFile(file))), fileContent);

        // MultipartBody.Part is used to send also the actual file name
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

    /**
     * Works like uploadImage, but the caller picks the part name and the path is resolved through
     * FileUtil.getFile.
     */
    public static MultipartBody.Part prepareFilePartForMedia(String partName, String fileUri){
        File file = FileUtil.getFile(fileUri);
        //创建需要上传的文件
        RequestBody requestFile =RequestBody.create(MediaType.parse("multipart/form-data"), file);
        //对需要上传的文件和文件名进行一定的封装
        return MultipartBody.Part.createFormData(partName, file.getName(), requestFile);
    }

}
