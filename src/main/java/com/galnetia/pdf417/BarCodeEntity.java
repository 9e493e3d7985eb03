/*
 * Holds the text fields that BarCodeImgCreator joins, in a fixed order, into the caret-separated
 * string it encodes as a PDF417 barcode. It is a plain mutable bean: each field starts as null,
 * and each setter stores its argument as given, with no checks or trimming. Callers fill it
 * through the setters before passing it to createImg, createByte or createBufferedImg.
 */
package com.galnetia.pdf417;

public class BarCodeEntity {
    /**
     * Written first in the barcode text, before the first caret. A field left null is appended by
     * StringBuilder as the four letters null, so unset fields appear literally in the encoded
     * text.
     */
    private String verStr;
    private String barcode;
    /**
     * Appended straight after a fixed literal prefix with no separator between them, so both end
     * up in the third segment of the barcode text.
     */
    private String sendDept;
    private String fileName;
    private String fileNum;
    private String mainSendDept;
    private String title;
    private String secret;
    private String hurry;
    private String fileCreateDate;
    private String sendDegree;
    private String barCreateDept;
    private String barCreateDate;
    private String contact;
    private String tel;
    private String operDept;
    /**
     * Last value in the barcode text; it is followed by a caret and then the closing bar, giving a
     * tail such as other^|.
     */
    private String other;

    public String getVerStr() {
        return verStr;
    }

    public void setVerStr(String verStr) {
        this.verStr = verStr;
    }

    public String getBarcode() {
        return barcode;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public String getSendDept() {
        return sendDept;
    }

    public void setSendDept(String sendDept) {
        this.sendDept = sendDept;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileNum() {
        return fileNum;
    }

    public void setFileNum(String fileNum) {
        this.fileNum = fileNum;
    }

    public String getMainSendDept() {
        return mainSendDept;
    }

    public void setMainSendDept(String mainSendDept) {
        this.mainSendDept = mainSendDept;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSecret() {
        return secret;
    }

    public void setSecret(String secret) {
        this.secret = secret;
    }

    public String getHurry() {
        return hurry;
    }

    public void setHurry(String hurry) {
        this.hurry = hurry;
    }

    public String getFileCreateDate() {
        return fileCreateDate;
    }

    public void setFileCreateDate(String fileCreateDate) {
        this.fileCreateDate = fileCreateDate;
    }

    public String getSendDegree() {
        return sendDegree;
    }

    public void setSendDegree(String sendDegree) {
        this.sendDegree = sendDegree;
    }

    public String getBarCreateDept() {
        return barCreateDept;
    }

    public void setBarCreateDept(String barCreateDept) {
        this.barCreateDept = barCreateDept;
    }

    public String getBarCreateDate() {
        return barCreateDate;
    }

    public void setBarCreateDate(String barCreateDate) {
        this.barCreateDate = barCreateDate;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getOperDept() {
        return operDept;
    }

    public void setOperDept(String operDept) {
        this.operDept = operDept;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }
}
