/*
 * Renders a BarCodeEntity as a PDF417 barcode and returns it as a file, a byte array or a
 * BufferedImage. createBufferedImg does the shared work: barCodeStrMaker flattens the entity into
 * one caret-separated string, the string is encoded as GBK bytes for iText's BarcodePDF417, and
 * the resulting AWT image is copied onto an opaque RGB canvas. createImg and createByte both call
 * it and differ only in where ImageIO writes the BMP or JPEG data.
 */
package com.galnetia.pdf417;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import javax.imageio.ImageIO;

import com.lowagie.text.pdf.BarcodePDF417;

public class BarCodeImgCreator {

    public enum ImgType {
        BMP,
        JPEG
    }


    /**
     * Placed after every field, including the last, so a value that itself contains a caret would
     * read as an extra field boundary.
     */
    private static final String sepStr = "^";
    private static final String endStr = "|";

    /**
     * Writes to the path outStr, creating or overwriting that file. A null type throws
     * NullPointerException at the switch, after the barcode image has already been built.
     */
    public void createImg(BarCodeEntity barCodeEntity, String outStr, ImgType type) throws IOException {
        BufferedImage image = createBufferedImg(barCodeEntity, type);
        OutputStream os = new BufferedOutputStream(new FileOutputStream(outStr));
        switch (type) {
            case BMP:
                ImageIO.write(image, "BMP", os);
                break;
            case JPEG:
                ImageIO.write(image, "JPEG", os);
                break;
            default:
                ImageIO.write(image, "BMP", os);
        }
        os.close();

    }

    /**
     * Same encoding as createImg but held in memory, so the returned array is a complete BMP or
     * JPEG file.
     */
    public byte[] createByte(BarCodeEntity barCodeEntity, ImgType type) throws IOException {
        BufferedImage image = createBufferedImg(barCodeEntity, type);
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        switch (type) {
            case BMP:
                ImageIO.write(image, "BMP", os);
                break;
            case JPEG:
                ImageIO.write(image, "JPEG", os);
                break;
            default:
                ImageIO.write(image, "BMP", os);
        }
        byte[] buff = os.toByteArray();
        os.close();
        return buff;
    }

    public BufferedImage createBufferedImg(BarCodeEntity barCodeEntity, ImgType type) throws IOException {
        String outString = barCodeStrMaker(barCodeEntity);

        BarcodePDF417 pdf = new BarcodePDF417();
        // GBK is needed because the text includes a non-ASCII literal; if the runtime lacks that
        // charset, getBytes throws UnsupportedEncodingException, which reaches the caller as an
        // IOException.
        byte[] outbyte = outString.getBytes("GBK");

        pdf.setText(outbyte);
        pdf.setErrorLevel(3);
        pdf.setOptions(BarcodePDF417.PDF417_USE_ERROR_LEVEL);
        pdf.setCodeColumns(7);
        pdf.setLenCodewords(20);
        pdf.setYHeight(2.0f);
        pdf.setOptions(BarcodePDF417.PDF417_FIXED_COLUMNS);

        Image pdfImg = pdf.createAwtImage(Color.BLACK,Color.WHITE);

        int image_width = pdfImg.getWidth( null );
        int image_height = pdfImg.getHeight( null );

        // TYPE_INT_RGB has no alpha channel, so the canvas is filled white and the barcode drawn
        // over a white background, which turns any transparent pixels white.
        BufferedImage img = new BufferedImage(image_width,image_height, BufferedImage.TYPE_INT_RGB );
        Graphics g = img.getGraphics();
        g.setColor(Color.white);
        g.fillRect(0, 0, image_width,image_height);
        g.drawImage(pdfImg,0,0,Color.white,null);
        g.dispose();
        return img;
    }

    /**
     * Joins the fields in fixed order, each followed by a caret, then adds the closing bar. With
     * verStr 1, barcode A, sendDept X and every other field empty, the result is 1^A^, then the
     * prefix and X, then fourteen carets, then |.
     */
    private String barCodeStrMaker(BarCodeEntity barCodeEntity) {
        StringBuilder barCodeStr = new StringBuilder();
        barCodeStr.append(barCodeEntity.getVerStr());
        barCodeStr.append(sepStr);
        barCodeStr.append(barCodeEntity.getBarcode());
        barCodeStr.append(sepStr);
        barCodeStr.append("国家发改委");
        barCodeStr.append(barCodeEntity.getSendDept());
        barCodeStr.append(sepStr);
        barCodeStr.append(barCodeEntity.getFileName());
        barCodeStr.append(sepStr);
        barCodeStr.append(barCodeEntity.getFileNum());
        barCodeStr.append(sepStr);
        barCodeStr.append(barCodeEntity.getMainSendDept());
        barCodeStr.append(sepStr);
        barCodeStr.append(barCodeEntity.getTitle());
        barCodeStr.append(sepStr);
        barCodeStr.append(barCodeEntity.getSecret());
        barCodeStr.append(sepStr);
        barCodeStr.append(barCodeEntity.getHurry());
        barCodeStr.append(sepStr);
        barCodeStr.append(barCodeEntity.getFileCreateDate());
        barCodeStr.append(sepStr);
        barCodeStr.append(barCodeEntity.getSendDegree());
        barCodeStr.append(sepStr);
        barCodeStr.append(barCodeEntity.getBarCreateDept());
        barCodeStr.append(sepStr);
        barCodeStr.append(barCodeEntity.getBarCreateDate());
        barCodeStr.append(sepStr);
        barCodeStr.append(barCodeEntity.getContact());
        barCodeStr.append(sepStr);
        barCodeStr.append(barCodeEntity.getTel());
        barCodeStr.append(sepStr);
        barCodeStr.append(barCodeEntity.getOther());
        barCodeStr.append(sepStr);
        barCodeStr.append(endStr);
        return barCodeStr.toString();
    }

}
