/*
 * Answers TextIn-shaped requests from the raw image body by running the local tesseract command
 * and reading fields off its text, rather than with TextIn's own recognition. handle decodes the
 * image once, then dispatches on the path: plain document lines; ID card front or back, chosen by
 * whether an 18-character ID number or back-side labels turn up; bank card, by a run of 16 to 19
 * digits; and crop-enhance, through Images. ocr scales any long side above 2400 pixels down,
 * writes a temporary PNG, and lines groups tesseract's TSV word rows into lines, areas and cells.
 */
package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

import static standin.server.StandInServer.obj;

/**
 * Stand-in for TextIn (raw image body): document recognition with Debian's tesseract
 * (chi_sim+eng), ID card and bank card fields read off that text, crop_enhance_image modes 5/1/2.
 * Answers TextIn's shape {code: 200, message, result: {...}}; failures carry the app's own tip.
 */
final class TextIn {
    static final String NOT_BANK_CARD = "非银行卡，请输入正确的扫描源";
    static final String NOT_ID_CARD = "非身份证识别，请输入正确的扫描源";
    static final String EMPTY = "结果为空,请重新拍摄";

    /** One recognised line: its area (paragraph) index, its text and its cells (words split at wide gaps). */
    static final class Line {
        final int area;
        final String text;
        final List<String> cells;

        Line(int area, String text, List<String> cells) {
            this.area = area;
            this.text = text;
            this.cells = cells;
        }
    }

    StandInServer.Resp handle(StandInServer.Req req, String path) throws IOException {
        BufferedImage img;
        try {
            img = Images.read(req.body);
        } catch (IOException e) {
            return reply(40003, "image format error", null);
        }
        switch (path) {
            case "ai/service/v2/recognize/document": {
                JsonArray lines = new JsonArray();
                for (Line l : ocr(img)) {
                    lines.add(obj("area_index", l.area, "text", l.text));
                }
                // image_angle is always 0 here, so a rotated photo is never reported as rotated,
                // unlike TextIn, which returns the angle it detects.
                return reply(200, "success", obj("lines", lines, "image_angle", 0));
            }
            case "robot/v1.0/api/id_card":
                return idCard(img);
            case "robot/v1.0/api/bank_card":
                return bankCard(img);
            case "ai/service/v1/crop_enhance_image": {
                String m = req.query.getOrDefault("enhance_mode", "5");
                int mode = m.matches("[125]") ? Integer.parseInt(m) : 5;
                BufferedImage out = Images.enhance(img, mode);
                String b64 = Images.base64(out, "jpg");
                return reply(200, "success", obj("image", b64, "image_list", List.of(obj("image", b64,
                        "cropped_width", out.getWidth(), "cropped_height", out.getHeight(), "angle", 0))));
            }
            default:
                return reply(40400, "api not found", null);
        }
    }

    private static StandInServer.Resp reply(int code, String message, JsonObject result) {
        return StandInServer.Resp.json(obj("code", code, "message", message, "result", result));
    }

    private StandInServer.Resp idCard(BufferedImage img) throws IOException {
        List<Line> lines = ocr(img);
        String all = join(lines);
        Map<String, String> items = new LinkedHashMap<>();
        Matcher id = Pattern.compile("[1-9]\\d{16}[\\dXx]").matcher(all.replace(" ", ""));
        String type;
        if (id.find()) {
            type = "身份证正面";
            items.put("name", after(lines, "姓名"));
            String no = id.group().toUpperCase();
            items.put("sex", (no.charAt(16) - '0') % 2 == 1 ? "男" : "女");
            items.put("nationality", after(lines, "民族"));
            items.put("birth", no.substring(6, 10) + "年" + Integer.parseInt(no.substring(10, 12)) + "月" + Integer.parseInt(no.substring(12, 14)) + "日");
            items.put("address", after(lines, "住址"));
            items.put("id_number", no);
        } else if (all.contains("签发机关") || all.contains("有效期限")) {
            type = "身份证背面";
            items.put("issue_authority", after(lines, "签发机关"));
            items.put("validate_date", after(lines, "有效期限"));
        } else {
            return reply(40306, NOT_ID_CARD, null);
        }
        return reply(200, "success", cardResult(img, type, items));
    }

    private StandInServer.Resp bankCard(BufferedImage img) throws IOException {
        List<Line> lines = ocr(img);
        String number = null;
        for (Line l : lines) {
            Matcher m = Pattern.compile("\\d[\\d ]{14,22}\\d").matcher(l.text);
            while (number == null && m.find()) {
                String digits = m.group().replace(" ", "");
                number = digits.length() >= 16 && digits.length() <= 19 ? digits : null;
            }
        }
        if (number == null) {
            return reply(40306, NOT_BANK_CARD, null);
        }
        Map<String, String> items = new LinkedHashMap<>();
        items.put("bank_card_number", number);
        Matcher bank = Pattern.compile("[\\u4e00-\\u9fa5]{2,10}银行").matcher(join(lines).replace(" ", ""));
        items.put("bank_name", bank.find() ? bank.group() : "");
        items.put("bank_card_type", join(lines).contains("信用") ? "信用卡" : "借记卡");
        return reply(200, "success", cardResult(img, "银行卡", items));
    }

    private static JsonObject cardResult(BufferedImage img, String type, Map<String, String> items) throws IOException {
        JsonArray list = new JsonArray();
        items.forEach((k, v) -> list.add(obj("key", k, "value", v)));
        int[] box = Images.pageBox(img);
        String crop = Images.base64(img.getSubimage(box[0], box[1], box[2], box[3]), "jpg");
        return obj("type", type, "type_description", type, "item_list", list, "image", crop, "image_list", List.of(obj("image", crop)));
    }

    /** The text after a label on its line (or the next line when the label stands alone). */
    private static String after(List<Line> lines, String label) {
        for (int i = 0; i < lines.size(); i++) {
            String t = lines.get(i).text.replace(" ", "");
            int k = t.indexOf(label);
            if (k >= 0) {
                String rest = t.substring(k + label.length()).replaceFirst("^[:：]", "");
                return rest.isEmpty() && i + 1 < lines.size() ? lines.get(i + 1).text.replace(" ", "") : rest;
            }
        }
        return "";
    }

    static String join(List<Line> lines) {
        StringBuilder sb = new StringBuilder();
        for (Line l : lines) {
            sb.append(l.text).append('\n');
        }
        return sb.toString();
    }

    /** Runs tesseract (TSV output) and groups its words into lines, areas and cells. */
    static List<Line> ocr(BufferedImage img) throws IOException {
        int longSide = Math.max(img.getWidth(), img.getHeight());
        if (longSide > 2400) {
            img = Images.scale(img, img.getWidth() * 2400 / longSide, img.getHeight() * 2400 / longSide);
        }
        Path file = Files.createTempFile("standin-ocr", ".png");
        try {
            ImageIO.write(Images.make(img.getWidth(), img.getHeight(), Images.pixels(img), false), "png", file.toFile());
            ProcessBuilder pb = new ProcessBuilder("tesseract", file.toString(), "stdout", "-l", "chi_sim+eng", "tsv")
                    .redirectError(ProcessBuilder.Redirect.DISCARD);
            pb.environment().put("OMP_THREAD_LIMIT", "1"); // OpenMP threads only thrash on a busy machine
            Process p = pb.start();
            String tsv = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (!p.waitFor(120, TimeUnit.SECONDS) || p.exitValue() != 0) {
                throw new IOException("tesseract failed");
            }
            return lines(tsv);
        } catch (InterruptedException e) {
            throw new IOException(e);
        } finally {
            Files.deleteIfExists(file);
        }
    }

    private static List<Line> lines(String tsv) {
        List<Line> out = new ArrayList<>();
        String key = null, areaKey = null;
        int area = 0, lastRight = 0, height = 0;
        StringBuilder text = new StringBuilder(), cell = new StringBuilder();
        List<String> cells = new ArrayList<>();
        for (String row : (tsv + "\n5\t0\t-1\t-1\t-1\t0\t0\t0\t0\t0\t0\t").split("\n")) {
            String[] f = row.split("\t", -1);
            if (f.length < 12 || !f[0].equals("5") || (f[11].trim().isEmpty() && !f[2].equals("-1"))) {
                continue;
            }
            String lineKey = f[2] + "/" + f[3] + "/" + f[4];
            if (!lineKey.equals(key) && text.length() > 0) {
                cells.add(cell.toString());
                out.add(new Line(area, text.toString(), cells));
                text.setLength(0);
                cell.setLength(0);
                cells = new ArrayList<>();
            }
            if (f[2].equals("-1")) {
                break;
            }
            String ak = f[2] + "/" + f[3];
            if (!ak.equals(areaKey)) {
                area++;
                areaKey = ak;
            }
            String word = f[11].trim();
            int left = Integer.parseInt(f[6]), h = Integer.parseInt(f[9]);
            if (lineKey.equals(key)) {
                boolean wide = left - lastRight > Math.max(height, h) * 1.5;
                if (wide) {
                    cells.add(cell.toString());
                    cell.setLength(0);
                }
                String sep = cjk(text.charAt(text.length() - 1)) && cjk(word.charAt(0)) ? "" : " ";
                text.append(sep).append(word);
                cell.append(wide || cell.length() == 0 ? "" : sep).append(word);
            } else {
                text.append(word);
                cell.append(word);
            }
            key = lineKey;
            lastRight = left + Integer.parseInt(f[8]);
            height = h;
        }
        return out;
    }

    private static boolean cjk(char c) {
        return Character.UnicodeScript.of(c) == Character.UnicodeScript.HAN || "，。：；、！？（）".indexOf(c) >= 0;
    }
}
