package standin.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.apache.pdfbox.Loader;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;
import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;
import org.apache.poi.xwpf.usermodel.XWPFDocument;
import org.opencv.core.Mat;
import org.opencv.core.MatOfByte;
import org.opencv.core.MatOfRect;
import org.opencv.core.Rect;
import org.opencv.core.Size;
import org.opencv.imgcodecs.Imgcodecs;
import org.opencv.imgproc.Imgproc;
import org.opencv.objdetect.CascadeClassifier;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicLong;

import static standin.server.StandInServer.obj;

/**
 * Stand-in for Baidu's AI services under /baidu/: checks the access_token that
 * v1/baiduOcr.accessToken issued, then works on the posted image. Answers Baidu's shapes:
 * success fields at the top (or under "result" / "data" where Baidu puts them there), errors as
 * {error_code, error_msg}. doc_convert writes .docx/.xlsx with Apache POI (PDF pages through
 * PDFBox), face detection uses OpenCV's cascade from Debian's opencv-data.
 * Plain stand-ins: the image classification (advanced_general, dish, animal, plant) answers classes
 * from the image's colours, and pictrans answers the recognised text marked untranslated.
 */
final class Baidu {
    private static final String CASCADE = "/usr/share/opencv4/haarcascades/haarcascade_frontalface_default.xml";
    private static CascadeClassifier cascade;

    static {
        // POI logs through log4j-api; without an implementation it would warn on every conversion
        if (System.getProperty("log4j2.loggerContextFactory") == null) {
            System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        }
    }

    private final Storage storage;
    private final Map<String, Long> tokens = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> tasks = new ConcurrentHashMap<>();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "standin-doc-convert");
        t.setDaemon(true);
        return t;
    });
    private final AtomicLong logId = new AtomicLong(System.currentTimeMillis());

    Baidu(Storage storage) {
        this.storage = storage;
    }

    /** A new access token, valid 30 days. */
    String issueToken() {
        String token = "24." + UUID.randomUUID().toString().replace("-", "") + "." + 2592000 + ".standin";
        tokens.put(token, System.currentTimeMillis() + 2592000_000L);
        return token;
    }

    private boolean tokenOk(String token) {
        Long until = token == null ? null : tokens.get(token);
        return until != null && until > System.currentTimeMillis();
    }

    private static StandInServer.Resp error(int code, String msg) {
        return StandInServer.Resp.json(obj("error_code", code, "error_msg", msg));
    }

    private StandInServer.Resp ok(Object... kv) {
        JsonObject o = obj(kv);
        o.addProperty("log_id", logId.incrementAndGet());
        return StandInServer.Resp.json(o);
    }

    StandInServer.Resp handle(StandInServer.Req req, String path) throws IOException {
        if (!tokenOk(req.p("access_token"))) {
            return error(110, "Access token invalid or no longer valid");
        }
        if (path.equals("rest/2.0/ocr/v1/doc_convert/get_request_result")) {
            JsonObject task = tasks.get(String.valueOf(req.p("task_id")));
            if (task == null) {
                return error(282004, "invalid task_id");
            }
            synchronized (task) {
                return ok("success", true, "result", task.deepCopy());
            }
        }
        if (path.equals("rest/2.0/ocr/v1/doc_convert/request")) {
            return convertRequest(req);
        }
        BufferedImage img;
        try {
            img = path.equals("file/2.0/mt/pictrans/v1") ? Images.read(req.files.get("image")) : Images.fromBase64(req.p("image"));
        } catch (IOException | IllegalArgumentException e) {
            return error(216201, "image format error");
        }
        switch (path) {
            case "rest/2.0/image-process/v1/dehaze":
                return ok("image", Images.base64(Images.dehaze(img), "jpg"));
            case "rest/2.0/image-process/v1/contrast_enhance":
                return ok("image", Images.base64(Images.contrast(img), "jpg"));
            case "rest/2.0/image-process/v1/image_definition_enhance":
                return ok("image", Images.base64(Images.sharpen(img), "jpg"));
            case "rest/2.0/image-process/v1/colourize":
                return ok("image", Images.base64(Images.colourize(img), "jpg"));
            case "rest/2.0/image-process/v1/remove_moire":
                return ok("image", Images.base64(Images.smooth(img), "jpg"));
            case "rest/2.0/image-process/v1/denoise": {
                String option = req.p("option");
                return ok("image", Images.base64(Images.denoise(img, option != null && option.matches("\\d+") ? Integer.parseInt(option) : 0), "jpg"));
            }
            case "rest/2.0/image-process/v1/doc_repair":
            case "rest/2.0/ocr/v1/remove_handwriting": {
                String b64 = Images.base64(path.endsWith("doc_repair") ? Images.clearLight(img) : Images.clearInk(img), "jpg");
                return ok("image_processed", b64, "image", b64);
            }
            case "rest/2.0/image-classify/v1/body_seg": {
                BufferedImage fg = Images.foreground(img);
                return ok("person_num", 1, "foreground", Images.base64(fg, "png"));
            }
            case "rest/2.0/face/v3/detect":
                return detect(req, img);
            case "rest/2.0/image-classify/v2/advanced_general":
                return classify(img, "物体");
            case "rest/2.0/image-classify/v2/dish":
                return classify(img, "菜品");
            case "rest/2.0/image-classify/v1/animal":
                return classify(img, "动物");
            case "rest/2.0/image-classify/v1/plant":
                return classify(img, "植物");
            case "file/2.0/mt/pictrans/v1": {
                String text = TextIn.join(TextIn.ocr(img)).trim();
                JsonObject data = obj("from", req.form.getOrDefault("from", "auto"), "to", req.form.getOrDefault("to", "en"),
                        "sumSrc", text, "sumDst", text.isEmpty() ? "" : "[未翻译] " + text, "untranslated", true);
                JsonObject o = obj("error_code", "0", "error_msg", "success", "data", data);
                return StandInServer.Resp.json(o);
            }
            default:
                return error(3, "Unsupported openapi method");
        }
    }

    private StandInServer.Resp detect(StandInServer.Req req, BufferedImage img) throws IOException {
        List<Rect> faces = new ArrayList<>();
        synchronized (Baidu.class) {
            if (cascade == null) {
                nu.pattern.OpenCV.loadLocally();
                cascade = new CascadeClassifier(CASCADE);
            }
            Mat grey = Imgcodecs.imdecode(new MatOfByte(Images.encode(img, "png")), Imgcodecs.IMREAD_GRAYSCALE);
            Imgproc.equalizeHist(grey, grey);
            MatOfRect found = new MatOfRect();
            cascade.detectMultiScale(grey, found, 1.1, 5, 0, new Size(24, 24), new Size());
            faces.addAll(found.toList());
        }
        String max = req.p("max_face_num");
        int limit = max != null && max.matches("\\d+") ? Math.max(1, Integer.parseInt(max)) : 1;
        faces.sort((a, b) -> Integer.compare(b.width * b.height, a.width * a.height));
        JsonArray list = new JsonArray();
        for (Rect r : faces.subList(0, Math.min(limit, faces.size()))) {
            list.add(obj("location", obj("left", r.x, "top", r.y, "width", r.width, "height", r.height, "rotation", 0), "face_probability", 1));
        }
        // no face: face_num 0, which the app turns into its own "未检测到人脸" message
        Rect first = faces.isEmpty() ? new Rect() : faces.get(0);
        JsonObject result = obj("face_num", list.size(), "face_list", list,
                "left", first.x, "top", first.y, "width", first.width, "height", first.height);
        return ok("error_code", 0, "error_msg", "SUCCESS", "result", result);
    }

    /** Plain stand-in for image classification: the classes are the image's main colours, scored by their share. */
    private StandInServer.Resp classify(BufferedImage img, String kind) {
        double[] share = Images.colourShares(img);
        List<Integer> order = new ArrayList<>();
        for (int i = 0; i < share.length; i++) {
            order.add(i);
        }
        order.sort((a, b) -> Double.compare(share[b], share[a]));
        JsonArray result = new JsonArray();
        for (int i : order.subList(0, 3)) {
            if (result.size() > 0 && share[i] < 0.05) {
                break;
            }
            String name = Images.COLOUR_NAMES[i] + kind;
            result.add(obj("name", name, "keyword", name, "root", "颜色-" + kind, "calorie", 0,
                    "score", Math.round(share[i] * 10000) / 10000.0, "baike_info",
                    obj("baike_url", "", "image_url", "", "description", "按图像颜色给出的类别（替身服务，未做真实识别）")));
        }
        return ok("result_num", result.size(), "result", result);
    }

    private StandInServer.Resp convertRequest(StandInServer.Req req) {
        String image = req.p("image"), pdf = req.p("pdf_file");
        byte[] data;
        try {
            data = Base64.getMimeDecoder().decode(image != null && !image.isEmpty() ? image : pdf == null ? "" : pdf);
        } catch (IllegalArgumentException e) {
            return error(216201, "image format error");
        }
        if (data.length == 0) {
            return error(216200, "empty image");
        }
        boolean isPdf = image == null || image.isEmpty();
        String id = "task-" + UUID.randomUUID().toString().replace("-", "");
        JsonObject task = obj("task_id", id, "ret_code", 1, "ret_msg", "未开始", "percent", 0);
        tasks.put(id, task);
        worker.submit(() -> convert(task, data, isPdf));
        return ok("success", true, "result", obj("task_id", id));
    }

    /** Recognises every page, writes a .docx (a paragraph per line) and an .xlsx (a row per line, a cell per column) and stores both. */
    private void convert(JsonObject task, byte[] data, boolean isPdf) {
        synchronized (task) {
            task.addProperty("ret_code", 2);
            task.addProperty("ret_msg", "进行中");
        }
        try {
            List<BufferedImage> pages = new ArrayList<>();
            if (isPdf) {
                try (PDDocument doc = Loader.loadPDF(data)) {
                    PDFRenderer renderer = new PDFRenderer(doc);
                    for (int i = 0; i < Math.min(doc.getNumberOfPages(), 50); i++) {
                        pages.add(renderer.renderImageWithDPI(i, 200));
                    }
                }
            } else {
                pages.add(Images.read(data));
            }
            List<TextIn.Line> lines = new ArrayList<>();
            for (BufferedImage page : pages) {
                lines.addAll(TextIn.ocr(page));
            }
            ByteArrayOutputStream word = new ByteArrayOutputStream(), excel = new ByteArrayOutputStream();
            try (XWPFDocument doc = new XWPFDocument(); XSSFWorkbook book = new XSSFWorkbook()) {
                XSSFSheet sheet = book.createSheet("Sheet1");
                for (TextIn.Line line : lines) {
                    doc.createParagraph().createRun().setText(line.text);
                    XSSFRow row = sheet.createRow(sheet.getPhysicalNumberOfRows());
                    for (String cell : line.cells) {
                        row.createCell(Math.max(0, row.getLastCellNum())).setCellValue(cell);
                    }
                }
                doc.write(word);
                book.write(excel);
            }
            JsonObject resultData = obj("word", storage.putUrl(word.toByteArray(), ".docx"),
                    "excel", storage.putUrl(excel.toByteArray(), ".xlsx"));
            synchronized (task) {
                task.add("result_data", resultData);
                task.addProperty("ret_code", 3);
                task.addProperty("ret_msg", "已完成");
                task.addProperty("percent", 100);
            }
        } catch (Exception e) {
            synchronized (task) {
                task.addProperty("ret_code", 4);
                task.addProperty("ret_msg", "识别失败: " + e.getMessage());
            }
        }
    }
}
