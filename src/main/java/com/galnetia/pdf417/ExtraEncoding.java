/*
 * Declares conversions between text and bytes under an encoding named by callers.
 */
package com.galnetia.pdf417;

public interface ExtraEncoding {

    public byte[] charToByte(String input, String enc);

    public byte[] charToByte(char input, String enc);

    public String byteToChar(byte[] data, String enc);

}
