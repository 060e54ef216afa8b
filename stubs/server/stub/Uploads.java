// Part of the job server's stand-in (see JobServer): reads a multipart/form-data upload and answers
// with what it received, the action, the form fields and each file's name and size.
package stub;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

class Uploads {
    static Map<String, Object> receive(String contentType, byte[] body) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so file sizes come out in bytes.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, Object> fields = new LinkedHashMap<>();
        List<Map<String, Object>> files = new ArrayList<>();
        for (String part : text.split(boundary)) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            String content = part.substring(headerEnd + 4, part.length() - 2);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName == null) {
                fields.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            } else {
                Map<String, Object> file = new LinkedHashMap<>();
                file.put("name", name);
                file.put("filename", fileName);
                file.put("size", content.length());
                files.add(file);
            }
        }
        Object action = fields.remove("action");
        if (action == null) {
            return JobServer.reply(0, "缺少action", null);
        }
        Map<String, Object> data = JobServer.one("action", action);
        data.put("fields", fields);
        data.put("files", files);
        return JobServer.reply(1, "上传成功", data);
    }

    private static String attribute(String headers, String key) {
        int at = headers.indexOf(" " + key + "=\"");
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 3;
        return headers.substring(start, headers.indexOf('"', start));
    }
}
