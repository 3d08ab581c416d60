package com.model.camera.entity;

import java.io.File;

/**
 * One document of the file lists: name, path, size in bytes and last change in milliseconds.
 */
public class ChooseFileBean {

    private String fileName;
    private String filePath;
    private long fileSize;
    private long time;

    /**
     * Null when file is not an existing plain file.
     */
    public static ChooseFileBean getChooseFileBean(File file) {
        if (file == null || !file.isFile()) {
            return null;
        }
        ChooseFileBean bean = new ChooseFileBean();
        bean.fileName = file.getName();
        bean.filePath = file.getAbsolutePath();
        bean.fileSize = file.length();
        bean.time = file.lastModified();
        return bean;
    }

    public String getFileName() {
        return fileName;
    }

    public String getFilePath() {
        return filePath;
    }

    public long getFileSize() {
        return fileSize;
    }

    public long getTime() {
        return time;
    }
}
