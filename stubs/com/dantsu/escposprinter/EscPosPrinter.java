// Stand-in for DantSu's ESCPOS-ThermalPrinter-Android (JitPack only, not served here): prints
// formatted text as ESC/POS bytes on a DeviceConnection. Each line may start with [L], [C] or [R]
// (several in one line make columns across charactersPerLine); <b>, <u> and
// <font size='normal|wide|tall|big'> style the text; a line holding <img>hex</img>,
// <barcode type='ean13' height='mm'>digits</barcode> or <qrcode size='mm'>text</qrcode> prints
// that graphic with the line's alignment.
package com.dantsu.escposprinter;

import com.dantsu.escposprinter.connection.DeviceConnection;
import com.dantsu.escposprinter.exceptions.EscPosBarcodeException;
import com.dantsu.escposprinter.exceptions.EscPosConnectionException;
import com.dantsu.escposprinter.exceptions.EscPosEncodingException;
import com.dantsu.escposprinter.exceptions.EscPosParserException;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EscPosPrinter {

    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;
    private static final Pattern ALIGN = Pattern.compile("\\[([LCR])]");
    private static final Pattern GRAPHIC = Pattern.compile("<(img|barcode|qrcode)(\\s[^>]*)?>(.*?)</\\1>");
    private static final Pattern GRAPHIC_OPEN = Pattern.compile("<(img|barcode|qrcode)(\\s[^>]*)?>");
    private static final Pattern STYLE = Pattern.compile("<(/?)(b|u|font)(\\s[^>]*)?>");
    private static final Pattern ATTR = Pattern.compile("(\\w+)\\s*=\\s*['\"]([^'\"]*)['\"]");

    private final DeviceConnection connection;
    private final int dpi;
    private final float widthMM;
    private final int charactersPerLine;
    private final EscPosCharsetEncoding encoding;

    public EscPosPrinter(DeviceConnection connection, int dpi, float widthMM, int charactersPerLine)
            throws EscPosConnectionException {
        this(connection, dpi, widthMM, charactersPerLine, new EscPosCharsetEncoding("windows-1252", 16));
    }

    public EscPosPrinter(DeviceConnection connection, int dpi, float widthMM, int charactersPerLine,
                         EscPosCharsetEncoding encoding) throws EscPosConnectionException {
        if (connection == null) throw new EscPosConnectionException("No printer connection.");
        this.connection = connection.connect();
        this.dpi = dpi;
        this.widthMM = widthMM;
        this.charactersPerLine = charactersPerLine;
        this.encoding = encoding;
    }

    public void disconnectPrinter() {
        connection.disconnect();
    }

    public int getPrinterWidthPx() {
        return Math.round(widthMM * dpi / 25.4f);
    }

    public EscPosPrinter printFormattedText(String text) throws EscPosConnectionException,
            EscPosParserException, EscPosEncodingException, EscPosBarcodeException {
        // No paper feed follows the text here; the library's one-argument call feeds 20 mm.
        return print(text, false);
    }

    public EscPosPrinter printFormattedTextAndCut(String text) throws EscPosConnectionException,
            EscPosParserException, EscPosEncodingException, EscPosBarcodeException {
        return print(text, true);
    }

    private EscPosPrinter print(String text, boolean cut) throws EscPosConnectionException,
            EscPosParserException, EscPosEncodingException, EscPosBarcodeException {
        Charset charset = encoding.charset();
        Out out = new Out(charset);
        out.put(ESC, '@');
        out.put(encoding.command());
        String[] lines = text.split("\n", -1);
        int count = text.endsWith("\n") ? lines.length - 1 : lines.length;
        for (int i = 0; i < count; i++) printLine(out, lines[i]);
        if (cut) out.put(ESC, 'd', 3, GS, 'V', 1);
        if (!connection.isConnected()) connection.connect();
        connection.write(out.toByteArray());
        connection.send();
        return this;
    }

    private void printLine(Out out, String line) throws EscPosParserException, EscPosBarcodeException {
        List<Character> aligns = new ArrayList<>();
        List<String> contents = new ArrayList<>();
        Matcher m = ALIGN.matcher(line);
        int last = 0;
        char align = 'L';
        boolean tagged = false;
        while (m.find()) {
            if (tagged || m.start() > last) {
                aligns.add(align);
                contents.add(line.substring(last, m.start()));
            }
            align = m.group(1).charAt(0);
            last = m.end();
            tagged = true;
        }
        aligns.add(align);
        contents.add(line.substring(last));

        for (int s = 0; s < contents.size(); s++) {
            if (GRAPHIC_OPEN.matcher(contents.get(s)).find()) {
                printGraphic(out, aligns.get(s), contents.get(s));
                return;
            }
        }

        List<List<Run>> segments = new ArrayList<>();
        int[] widths = new int[contents.size()];
        Deque<Integer> sizes = new ArrayDeque<>();
        sizes.push(0);
        int[] bold = {0};
        int[] underline = {0};
        for (int s = 0; s < contents.size(); s++) {
            List<Run> runs = parseRuns(contents.get(s), bold, underline, sizes);
            for (Run run : runs) widths[s] += run.text.length() * (((run.size >> 4) & 0x7) + 1);
            segments.add(runs);
        }

        int cursor = 0;
        for (int s = 0; s < segments.size(); s++) {
            int pad = 0;
            // C centres on the whole line and R packs to the right edge; the library splits a line
            // with several tags into equal-width columns and aligns within each.
            if (aligns.get(s) == 'C') pad = (charactersPerLine - widths[s]) / 2 - cursor;
            if (aligns.get(s) == 'R') {
                int rest = 0;
                for (int r = s; r < widths.length; r++) rest += widths[r];
                pad = charactersPerLine - cursor - rest;
            }
            if (pad > 0) {
                out.style(false, false, 0);
                out.text(" ".repeat(pad));
                cursor += pad;
            }
            for (Run run : segments.get(s)) {
                out.style(run.bold, run.underline, run.size);
                out.text(run.text);
            }
            cursor += widths[s];
        }
        out.style(false, false, 0);
        out.put(0x0A);
    }

    private static List<Run> parseRuns(String content, int[] bold, int[] underline, Deque<Integer> sizes)
            throws EscPosParserException {
        List<Run> runs = new ArrayList<>();
        Matcher t = STYLE.matcher(content);
        int pos = 0;
        while (t.find()) {
            if (t.start() > pos) runs.add(new Run(content.substring(pos, t.start()), bold[0] > 0, underline[0] > 0, sizes.peek()));
            boolean close = !t.group(1).isEmpty();
            switch (t.group(2)) {
                case "b":
                    bold[0] = Math.max(0, bold[0] + (close ? -1 : 1));
                    break;
                case "u":
                    underline[0] = Math.max(0, underline[0] + (close ? -1 : 1));
                    break;
                default:
                    if (!close) sizes.push(fontSize(attributes(t.group(3)).get("size")));
                    else if (sizes.size() > 1) sizes.pop();
            }
            pos = t.end();
        }
        if (pos < content.length()) runs.add(new Run(content.substring(pos), bold[0] > 0, underline[0] > 0, sizes.peek()));
        return runs;
    }

    private static int fontSize(String size) throws EscPosParserException {
        if (size == null || size.equals("normal")) return 0x00;
        switch (size) {
            case "wide":
                return 0x10;
            case "tall":
                return 0x01;
            case "big":
                return 0x11;
            default:
                throw new EscPosParserException("Invalid font size: " + size);
        }
    }

    private void printGraphic(Out out, char align, String content) throws EscPosParserException, EscPosBarcodeException {
        Matcher g = GRAPHIC.matcher(content);
        if (!g.find()) throw new EscPosParserException("Unclosed tag in: " + content);
        Map<String, String> attrs = attributes(g.group(2));
        String data = g.group(3).trim();
        out.put(ESC, 'a', align == 'C' ? 1 : align == 'R' ? 2 : 0);
        switch (g.group(1)) {
            case "img":
                out.put(hexToBytes(data));
                break;
            case "barcode":
                barcode(out, attrs, data);
                break;
            default:
                qrCode(out, attrs, data);
        }
        out.put(ESC, 'a', 0);
    }

    private void barcode(Out out, Map<String, String> attrs, String data) throws EscPosParserException, EscPosBarcodeException {
        String type = attrs.containsKey("type") ? attrs.get("type") : "ean13";
        // Only ean13 here; the library also prints ean8, upca, upce and 128 barcodes.
        if (!type.equals("ean13")) throw new EscPosBarcodeException("Unsupported barcode type: " + type);
        if (!data.matches("\\d{12,13}")) throw new EscPosBarcodeException("Invalid EAN13 data: " + data);
        int heightDots = Math.max(1, Math.min(255, mmToDots(number(attrs, "height", 10f))));
        int moduleWidth = 95 * 3 <= getPrinterWidthPx() ? 3 : 2;
        // Text always goes below (GS H 2) and the module width is picked from the paper width; the
        // library reads text and width attributes.
        out.put(GS, 'H', 2, GS, 'h', heightDots, GS, 'w', moduleWidth, GS, 'k', 67, data.length());
        out.put(data.getBytes(Charset.forName("US-ASCII")));
    }

    private void qrCode(Out out, Map<String, String> attrs, String data) throws EscPosParserException, EscPosBarcodeException {
        if (data.isEmpty()) throw new EscPosBarcodeException("Empty QR code data.");
        int size = Math.max(21, Math.min(getPrinterWidthPx(), mmToDots(number(attrs, "size", 20f))));
        Map<EncodeHintType, Object> hints = new HashMap<>();
        hints.put(EncodeHintType.MARGIN, 0);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(data, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            throw new EscPosBarcodeException("Invalid QR code data: " + e.getMessage());
        }
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        boolean[] black = new boolean[w * h];
        for (int y = 0; y < h; y++) for (int x = 0; x < w; x++) black[y * w + x] = matrix.get(x, y);
        out.put(EscPosPrinterCommands.raster(w, h, black));
    }

    private int mmToDots(float mm) {
        return Math.round(mm * dpi / 25.4f);
    }

    private static float number(Map<String, String> attrs, String name, float fallback) throws EscPosParserException {
        String value = attrs.get(name);
        if (value == null) return fallback;
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException e) {
            throw new EscPosParserException("Invalid " + name + ": " + value);
        }
    }

    private static Map<String, String> attributes(String tagBody) {
        Map<String, String> attrs = new HashMap<>();
        if (tagBody == null) return attrs;
        Matcher a = ATTR.matcher(tagBody);
        while (a.find()) attrs.put(a.group(1), a.group(2));
        return attrs;
    }

    private static byte[] hexToBytes(String hex) throws EscPosParserException {
        if (hex.length() % 2 != 0 || !hex.matches("[0-9A-Fa-f]*")) throw new EscPosParserException("Invalid image data.");
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return bytes;
    }

    private static final class Run {
        final String text;
        final boolean bold;
        final boolean underline;
        final int size;

        Run(String text, boolean bold, boolean underline, int size) {
            this.text = text;
            this.bold = bold;
            this.underline = underline;
            this.size = size;
        }
    }

    /** The bytes of one print job; style commands are written only when the style changes. */
    private static final class Out extends ByteArrayOutputStream {
        private final Charset charset;
        private boolean bold;
        private boolean underline;
        private int size;

        Out(Charset charset) {
            this.charset = charset;
        }

        void put(int... values) {
            for (int v : values) write(v);
        }

        void put(byte[] bytes) {
            write(bytes, 0, bytes.length);
        }

        void text(String text) {
            put(text.getBytes(charset));
        }

        void style(boolean bold, boolean underline, int size) {
            if (bold != this.bold) put(ESC, 'E', bold ? 1 : 0);
            if (underline != this.underline) put(ESC, '-', underline ? 1 : 0);
            if (size != this.size) put(GS, '!', size);
            this.bold = bold;
            this.underline = underline;
            this.size = size;
        }
    }
}
