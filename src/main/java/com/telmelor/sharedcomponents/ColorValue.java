/*
 * Mutable holder that pairs a ColorType with its display name and a file name string;
 * ColorType.getColorList creates these entries.
 */
package com.telmelor.sharedcomponents;

public class ColorValue
{
    public ColorValue(String displayName, String fileName,
                      ColorType colorTypeEnum)
    {
        this.displayName = displayName;
        this.fileName = fileName;
        this.colorTypeEnum = colorTypeEnum;
    }
    public String displayName;
    public String fileName;
    public ColorType colorTypeEnum;
}
