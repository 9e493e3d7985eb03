import com.galnetia.pdf417.BarCodeEntity;
import com.galnetia.pdf417.BarCodeImgCreator;

/**
 * Writes the PDF417 barcode of a few fields to a file. Arguments: the output path, then BMP or JPEG.
 */
public class WriteBarcode {

    public static void main(String[] args) throws Exception {
        BarCodeEntity entity = new BarCodeEntity();
        entity.setVerStr("1");
        entity.setBarcode("BC0001");
        entity.setSendDept("办公厅");
        entity.setTitle("关于印发通知");
        entity.setFileCreateDate("2026-12-18");
        new BarCodeImgCreator().createImg(entity, args[0], BarCodeImgCreator.ImgType.valueOf(args[1]));
    }
}
