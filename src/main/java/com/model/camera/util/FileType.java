package com.model.camera.util;

/**
 * Output formats of the save and share actions. The extension has no leading dot, as
 * FileUtil.createFileName and createTempUniqueFileName expect.
 */
public enum FileType {
    PNG("png"),
    /** One tall image stitched from all pages. */
    LONGPNG("png"),
    PDF("pdf"),
    DOCX("docx"),
    XLSX("xlsx");

    private final String extension;

    FileType(String extension) {
        this.extension = extension;
    }

    public String getExtension() {
        return extension;
    }
}
