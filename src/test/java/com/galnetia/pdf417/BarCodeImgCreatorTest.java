/*
 * Tests that BarCodeImgCreator produces PDF417 images whose decoded text matches the expected
 * field string. Each test builds an entity, draws it as a file, a byte array or a BufferedImage,
 * and then decodes it with ZXing. readBack first checks the BMP or JPEG signature before decoding,
 * while decode turns ZXing's characters back into GBK text.
 */
package com.galnetia.pdf417;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.galnetia.pdf417.BarCodeImgCreator.ImgType;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.client.j2se.BufferedImageLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.pdf417.PDF417Reader;

/**
 * Draws barcodes through the public calls and reads each one back with ZXing.
 */
public class BarCodeImgCreatorTest {

    /**
     * The text of fullEntity(): sixteen fields in order, each followed by "^", the fixed prefix
     * before sendDept, a closing "|", and no operDept.
     */
    private static final String FULL_TEXT = "V1^BC0001^国家发改委办公厅^通知^发改〔2026〕1号^各省^关于印发通知^秘密^特急"
            + "^2026-12-01^一般^文印室^2026-12-18^张三^010-12345678^附件一份^|";

    /**
     * JUnit gives each test a fresh directory, so the files written by one test never collide with
     * another test's files.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final BarCodeImgCreator creator = new BarCodeImgCreator();

    @Test
    public void createImgWritesBmpAndJpegFiles() throws Exception {
        for (ImgType type : ImgType.values()) {
            // The file extension is the text of the enum constant, so each format writes its own
            // file.
            File file = new File(folder.getRoot(), "barcode." + type);
            creator.createImg(fullEntity(), file.getPath(), type);
            assertEquals(FULL_TEXT, readBack(Files.readAllBytes(file.toPath()), type));
        }
    }

    @Test
    public void createByteReturnsBmpAndJpegBytes() throws Exception {
        for (ImgType type : ImgType.values()) {
            assertEquals(FULL_TEXT, readBack(creator.createByte(fullEntity(), type), type));
        }
    }

    @Test
    public void createBufferedImgJoinsFieldsInOrderThroughGbk() throws Exception {
        // Decoding the BufferedImage directly skips BMP or JPEG encoding, so this checks only the
        // joined text.
        assertEquals(FULL_TEXT, decode(creator.createBufferedImg(fullEntity(), ImgType.BMP)));
    }

    @Test
    public void unsetFieldsAreWrittenAsNull() throws Exception {
        String text = decode(creator.createBufferedImg(new BarCodeEntity(), ImgType.BMP));
        // Every unset field appears as the literal text "null", but the fixed prefix before
        // sendDept is still written.
        assertEquals("null^null^国家发改委null^null^null^null^null^null^null^null^null^null^null^null^null"
                + "^null^|", text);
    }

    @Test(expected = IOException.class)
    public void createImgIntoMissingFolderThrows() throws Exception {
        // The "missing" subfolder is never created, so the expected IOException shows that
        // createImg does not create parent directories.
        File file = new File(folder.getRoot(), "missing/barcode.bmp");
        creator.createImg(fullEntity(), file.getPath(), ImgType.BMP);
    }

    private static BarCodeEntity fullEntity() {
        BarCodeEntity entity = new BarCodeEntity();
        entity.setVerStr("V1");
        entity.setBarcode("BC0001");
        entity.setSendDept("办公厅");
        entity.setFileName("通知");
        entity.setFileNum("发改〔2026〕1号");
        entity.setMainSendDept("各省");
        entity.setTitle("关于印发通知");
        entity.setSecret("秘密");
        entity.setHurry("特急");
        entity.setFileCreateDate("2026-12-01");
        entity.setSendDegree("一般");
        entity.setBarCreateDept("文印室");
        entity.setBarCreateDate("2026-12-18");
        entity.setContact("张三");
        entity.setTel("010-12345678");
        // operDept is set here but is absent from FULL_TEXT, which pins that this field is left
        // out of the barcode.
        entity.setOperDept("不编入");
        entity.setOther("附件一份");
        return entity;
    }

    /** Checks the format's signature, then reads the image back. */
    private static String readBack(byte[] bytes, ImgType type) throws Exception {
        if (type == ImgType.BMP) {
            assertEquals("BM", new String(bytes, 0, 2, StandardCharsets.ISO_8859_1));
        } else {
            // A JPEG starts with the bytes FF D8; masking each byte with 0xFF undoes Java's sign
            // extension, so (0xFF<<8)|0xD8 gives 0xFFD8.
            assertEquals(0xFFD8, (bytes[0] & 0xFF) << 8 | bytes[1] & 0xFF);
        }
        return decode(ImageIO.read(new ByteArrayInputStream(bytes)));
    }

    private static String decode(BufferedImage image) throws Exception {
        // HybridBinarizer reduces the image to black and white before the reader looks for the
        // barcode.
        BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(new BufferedImageLuminanceSource(image)));
        String text = new PDF417Reader().decode(bitmap).getText();
        // ZXing hands the bytes back as ISO-8859-1 characters; the bytes themselves are GBK.
        return new String(text.getBytes(StandardCharsets.ISO_8859_1), "GBK");
    }
}
