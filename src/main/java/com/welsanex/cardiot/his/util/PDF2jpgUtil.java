/*
 * Renders every page of a PDF and stacks the pages top to bottom into one JPEG file. All page
 * images are held in memory until the combined image is drawn, which is as wide as the widest page
 * and as tall as all pages together.
 */
package com.welsanex.cardiot.his.util;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.ImageType;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PDF2jpgUtil {

    /**
     * Render resolution; at 100 DPI an A4 page comes out about 826 by 1169 pixels.
     */
    private static final float DPI = 100;

    /**
     * PDF转图片：所有页自上而下拼成一张 saveDir + name + ".jpg"，目录不存在时创建
     */
    public static void pdfToImageFile(String pdfPath, String saveDir, String name) throws IOException {
        try (PDDocument document = PDDocument.load(new File(pdfPath))) {
            PDFRenderer renderer = new PDFRenderer(document);
            List<BufferedImage> pages = new ArrayList<>();
            int width = 0;
            // Summed heights, so three A4 pages give about 3507 pixels; a PDF with no pages leaves
            // both sizes at 0, and the BufferedImage constructor then throws
            // IllegalArgumentException.
            int height = 0;
            for (int i = 0; i < document.getNumberOfPages(); i++) {
                BufferedImage page = renderer.renderImageWithDPI(i, DPI, ImageType.RGB);
                pages.add(page);
                width = Math.max(width, page.getWidth());
                height += page.getHeight();
            }
            BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = image.createGraphics();
            // The white shows to the right of pages narrower than the widest, since each page is
            // drawn at x 0.
            graphics.setColor(Color.WHITE);
            graphics.fillRect(0, 0, width, height);
            int y = 0;
            for (BufferedImage page : pages) {
                graphics.drawImage(page, 0, y, null);
                y += page.getHeight();
            }
            graphics.dispose();
            new File(saveDir).mkdirs();
            // saveDir is joined without a separator, so it must end with one: /data/img/ and 1
            // give /data/img/1.jpg.
            ImageIO.write(image, "jpg", new File(saveDir + name + ".jpg"));
        }
    }
}
