/*
 * NeStandIn.java
 *
 * Stands in for the network element that the program reaches over TL1 (TCP, port 10001 by
 * default). It is a plain stand-in, not a rebuild of the device: it speaks the wire protocol as
 * craft.base.fwk.tl1.TL1Session reads and writes it, keeps the element's state as TL1 payload
 * lines per retrieve command, loaded from a plain data file (see ne-data.txt for the format), and
 * changes them with the ENT-, ED-, SET- and DLT- commands it receives. All per-command knowledge
 * lives in the data file.
 *
 * Run:  java stubs/NeStandIn.java [port] [user] [password] [datafile]
 *       (defaults 10001, ADMIN, ADMIN and stubs/ne-data.txt under the working directory)
 * Listens on 127.0.0.1 only, one thread per connection. Lines typed on standard input are read
 * as data-file lines while it runs (each acknowledged with "done: <line>" on standard output),
 * so state can be changed, and "@send <name>" sends the autonomous messages of that name to
 * every logged-in session.
 */

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class NeStandIn {

    private static String user = "ADMIN";
    private static String password = "ADMIN";

    private static String tid = "NE";
    /** Retrieve command name -> stored payload lines (as written between the quotes). */
    private static final Map<String, List<String>> store = new LinkedHashMap<>();
    /** Retrieve command name -> template payload line for ENT. */
    private static final Map<String, String> templates = new LinkedHashMap<>();
    /** Command name -> the retrieve whose lines it changes, where that is not RTRV-<its modifier>. */
    private static final Map<String, String> changes = new LinkedHashMap<>();
    /** Command name -> "NAME END": its address range from NAME to END stands for one entry each. */
    private static final Map<String, String[]> ranges = new LinkedHashMap<>();
    /** Command name -> "FROM=TO,..." renames of the NAMEs it sends. */
    private static final Map<String, String> renames = new LinkedHashMap<>();
    /** Command name -> the NAMEs of its positional input values (':' between blocks). */
    private static final Map<String, String> names = new LinkedHashMap<>();
    /** Command name -> its input block whose first value names its lines in place of the AID. */
    private static final Map<String, Integer> keys = new LinkedHashMap<>();
    /** Commands whose first sent value becomes the TID. */
    private static final Set<String> tidSetters = new CopyOnWriteArraySet<>();
    /** Commands answered COMPLD without a store; a trailing '*' matches a prefix. */
    private static final List<String> accepted = new ArrayList<>();
    /** Retrieve command name -> its answer when it finds no line: status first, then the body. */
    private static final Map<String, List<String>> empties = new LinkedHashMap<>();
    /** "CMD" or "CMD:AID" -> fixed reply: status line first, then the body lines. */
    private static final Map<String, List<String>> replies = new LinkedHashMap<>();
    /** AO name -> messages, each "code modifiers|payload". */
    private static final Map<String, List<String>> aos = new LinkedHashMap<>();

    private static final Set<Session> loggedIn = new CopyOnWriteArraySet<>();

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 10001;
        if (args.length > 1) user = args[1];
        if (args.length > 2) password = args[2];
        Path data;
        if (args.length > 3) {
            data = Paths.get(args[3]);
        } else if (Files.exists(Paths.get("stubs", "ne-data.txt"))) {
            data = Paths.get("stubs", "ne-data.txt");
        } else {
            System.err.println("usage: java NeStandIn.java [port] [user] [password] datafile");
            System.exit(2);
            return;
        }
        for (String line : Files.readAllLines(data, StandardCharsets.UTF_8)) {
            dataLine(line);
        }

        ServerSocket server = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        System.out.println("NE stand-in " + tid + " listening on 127.0.0.1:" + port + " (data " + data + ")");

        Thread control = new Thread(() -> {
            try (BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8))) {
                String line;
                while ((line = in.readLine()) != null) {
                    dataLine(line);
                    System.out.println("done: " + line);
                }
            } catch (IOException e) {
                // no control input
            }
        });
        control.setDaemon(true);
        control.start();

        while (true) {
            Socket socket = server.accept();
            new Thread(new Session(socket), "session-" + socket.getPort()).start();
        }
    }

    // ------------------------------------------------------------------ data file

    /** Reads one data-file line; see ne-data.txt for the format. */
    static void dataLine(String raw) {
        String line = raw.strip();
        if (line.isEmpty() || line.startsWith("#")) return;
        String[] w = line.split("\\s+", 3);
        synchronized (store) {
            switch (w[0]) {
                case "@tid":
                    tid = w[1];
                    break;
                case "@tid-set":
                    tidSetters.add(w[1]);
                    break;
                case "@accept":
                    accepted.add(w[1]);
                    break;
                case "@template":
                    templates.put(w[1], w.length > 2 ? w[2] : "");
                    break;
                case "@names":
                    names.put(w[1], w[2]);
                    break;
                case "@key":
                    keys.put(w[1], Integer.parseInt(w[2]));
                    break;
                case "@rename":
                    renames.put(w[1], w[2]);
                    break;
                case "@changes":
                    changes.put(w[1], w[2]);
                    break;
                case "@range":
                    ranges.put(w[1], w[2].split("\\s+"));
                    break;
                case "@reply":
                case "@empty": {
                    String[] r = line.split("\\s+", 4);
                    List<String> reply = (w[0].equals("@reply") ? replies : empties).computeIfAbsent(r[1], k -> new ArrayList<>());
                    if (reply.isEmpty()) reply.add(r[2]);
                    if (r.length > 3) {
                        String body = r[3];
                        int c = body.indexOf("/*");
                        if (c != 0) reply.add(c < 0 ? body : body.substring(0, c).strip());
                        if (c >= 0) reply.add(body.substring(c));
                    }
                    break;
                }
                case "@ao": {
                    int bar = line.indexOf('|');
                    String head = line.substring(0, bar < 0 ? line.length() : bar).strip();
                    String[] h = head.split("\\s+", 3);
                    aos.computeIfAbsent(h[1], k -> new ArrayList<>())
                        .add(h[2] + "|" + (bar < 0 ? "" : line.substring(bar + 1).strip()));
                    break;
                }
                case "@send":
                    for (Session s : loggedIn) s.sendAos(w[1]);
                    break;
                default:
                    store.computeIfAbsent(w[0], k -> new ArrayList<>())
                        .add(line.substring(w[0].length()).strip());
            }
        }
    }

    // ------------------------------------------------------------------ sessions

    static class Session implements Runnable {
        private final Socket socket;
        private OutputStream out;
        private int atag = 0;

        Session(Socket socket) {
            this.socket = socket;
        }

        public void run() {
            try (Socket s = socket) {
                out = s.getOutputStream();
                InputStream in = new BufferedInputStream(s.getInputStream());
                ByteArrayOutputStream cmd = new ByteArrayOutputStream();
                boolean quoted = false, escaped = false;
                int b;
                // a command ends at a ';' outside double quotes
                while ((b = in.read()) >= 0) {
                    if (escaped) {
                        escaped = false;
                    } else if (b == '\\') {
                        escaped = true;
                    } else if (b == '"') {
                        quoted = !quoted;
                    } else if (b == ';' && !quoted) {
                        handle(cmd.toString(StandardCharsets.UTF_8).strip());
                        cmd.reset();
                        continue;
                    }
                    cmd.write(b);
                }
            } catch (IOException e) {
                // connection closed
            } finally {
                loggedIn.remove(this);
            }
        }

        private void handle(String command) throws IOException {
            List<String> f = split(command, ':');
            String verb = f.get(0).toUpperCase();
            String aid = unquote(field(f, 2));
            String ctag = field(f, 3);
            List<String> body = new ArrayList<>();

            if (verb.isEmpty()) {                                  // the raw ';' sync
                respond("0", "COMPLD", body);
                return;
            }
            if (verb.equals("ACT-USER")) {
                String pid = unquote(split(field(f, 5), ',').get(0));
                if (!aid.equals(user) || !pid.equals(password)) {
                    body.add("PICC");
                    body.add("/* Privilege, Illegal User Identity or Password */");
                    respond(ctag, "DENY", body);
                    return;
                }
                if (!fixedReply(verb, aid, ctag)) respond(ctag, "COMPLD", body);
                loggedIn.add(this);
                sendAos("login");
                return;
            }
            if (fixedReply(verb, aid, ctag)) return;
            if (verb.equals("CANC-USER")) {
                loggedIn.remove(this);
                respond(ctag, "COMPLD", body);
                return;
            }
            if (verb.equals("RTRV-HDR")) {
                respond(ctag, "COMPLD", body);
                return;
            }

            int dash = verb.indexOf('-');
            String action = dash < 0 ? verb : verb.substring(0, dash);
            String status = "COMPLD";
            synchronized (store) {
                String rtrv = changes.getOrDefault(verb, "RTRV" + (dash < 0 ? "" : verb.substring(dash)));
                named(verb, f);
                Integer key = keys.get(verb);
                if (key != null && 5 + key < f.size()) {          // the key block names the lines, and is not stored
                    rtrv += ":" + unquote(split(f.set(5 + key, ""), ',').get(0).strip());
                }
                List<String> lines = store.get(rtrv);
                if (lines == null && templates.containsKey(rtrv)) {
                    lines = store.computeIfAbsent(rtrv, k -> new ArrayList<>());
                }
                if (lines != null && action.equals("RTRV")) {
                    for (String line : lines) {
                        if (selects(aid, line)) body.add("\"" + line + "\"");
                    }
                    List<String> empty = empties.get(verb);
                    if (body.isEmpty() && empty != null) {
                        status = empty.get(0);
                        body.addAll(empty.subList(1, empty.size()));
                    }
                } else if (lines != null && (action.equals("ED") || action.equals("SET"))) {
                    boolean found = false;
                    for (int i = 0; i < lines.size(); i++) {
                        if (selects(aid, lines.get(i))) {
                            lines.set(i, apply(lines.get(i), f, split(lines.get(i), ':').size() > 1 ? 4 : 5));
                            found = true;
                        }
                    }
                    if (!found) status = invalidAid(body);
                } else if (lines != null && action.equals("DLT")) {
                    List<List<String>> each = range(verb, f);
                    if (!lines.removeIf(line -> (aid.isEmpty() || aid.equals("ALL") || aids(aid).contains(lineAid(line)))
                            && each.stream().anyMatch(g -> sameFields(line, g)))) status = invalidAid(body);
                } else if (lines != null && action.equals("ENT")) {
                    for (String a : aids(aid)) {
                        String t = templates.get(rtrv);
                        String line = t == null ? a + "::" : a.isEmpty() ? t : a + t.substring(split(t, ':').get(0).length()).replace("$AID", a);
                        for (List<String> g : range(verb, f)) lines.add(apply(line, g, 4));
                    }
                } else if (!isAccepted(verb)) {
                    status = "DENY";
                    body.add("IICM");
                    body.add("/* Input, Command Not Valid */");
                }
            }
            if (status.equals("COMPLD") && tidSetters.contains(verb)) {
                tid = unquote(split(field(f, 5), ',').get(0));
            }
            respond(ctag, status, body);
        }

        /** Answers with an "@reply" of the data file, if there is one for this command and AID. */
        private boolean fixedReply(String verb, String aid, String ctag) throws IOException {
            List<String> reply;
            synchronized (store) {
                reply = replies.get(verb + ":" + aid);
                if (reply == null) reply = replies.get(verb);
                if (reply == null) return false;
                reply = new ArrayList<>(reply);
            }
            respond(ctag, reply.get(0), reply.subList(1, reply.size()));
            return true;
        }

        private void respond(String ctag, String status, List<String> body) throws IOException {
            StringBuilder sb = new StringBuilder(header());
            sb.append("M  ").append(ctag).append(' ').append(status).append("\r\n");
            for (String line : body) {
                sb.append("   ").append(line).append("\r\n");
            }
            sb.append(';');
            write(sb.toString());
        }

        /** Sends the autonomous messages listed under this name in the data file. */
        void sendAos(String name) {
            List<String> msgs;
            synchronized (store) {
                msgs = new ArrayList<>(aos.getOrDefault(name, List.of()));
            }
            try {
                for (String msg : msgs) {
                    int bar = msg.indexOf('|');
                    String[] code = msg.substring(0, bar).split("\\s+", 2);
                    String payload = msg.substring(bar + 1);
                    StringBuilder sb = new StringBuilder(header());
                    sb.append(code[0]).append(' ').append(++atag).append(' ').append(code[1]).append("\r\n");
                    if (!payload.isEmpty()) sb.append("   \"").append(payload).append("\"\r\n");
                    sb.append(';');
                    write(sb.toString());
                }
            } catch (IOException e) {
                loggedIn.remove(this);
            }
        }

        private String header() {
            return "\r\n\n   " + tid + " " + new SimpleDateFormat("yy-MM-dd HH:mm:ss").format(new Date()) + "\r\n";
        }

        private synchronized void write(String s) throws IOException {
            out.write(s.getBytes(StandardCharsets.UTF_8));
            out.flush();
        }
    }

    // ------------------------------------------------------------------ helpers

    private static boolean isAccepted(String verb) {
        for (String a : accepted) {
            if (a.endsWith("*") ? verb.startsWith(a.substring(0, a.length() - 1)) : verb.equals(a)) return true;
        }
        return false;
    }

    private static String invalidAid(List<String> body) {
        body.add("IIAC");
        body.add("/* Input, Invalid Access Identifier */");
        return "DENY";
    }

    private static String field(List<String> f, int i) {
        return i < f.size() ? f.get(i).strip() : "";
    }

    /** The AIDs of a command's AID field: a '&' list gives several, a '&&' range stays whole. */
    private static List<String> aids(String aid) {
        return aid.contains("&&") ? List.of(aid) : List.of(aid.split("&"));
    }

    /** Whether a retrieve or edit for this AID takes the line: ALL, an empty AID or X-ALL takes every line. */
    private static boolean selects(String aid, String line) {
        return aid.isEmpty() || aid.equals("ALL") || aid.endsWith("-ALL") || aids(aid).contains(lineAid(line));
    }

    /** The AID of a stored payload line: everything before its first ':'. */
    private static String lineAid(String line) {
        return unquote(split(line, ':').get(0).strip());
    }

    /**
     * Applies a command's parameter blocks (fields 5 on) to a stored payload line. A NAME=value
     * field replaces the field of that name wherever it is in the line; a new one, and a bare
     * (positional) value, go to the line's block that matches the input block (a bare value
     * keeps the NAME of a NAME=value field in its slot): input block k
     * (field 5+k) is line block k+1, as in "AID::NAME=v" for a command sent "...:ctag:::NAME=v",
     * or line block k when the line holds no AID block (no ':', as RTRV-CLLI's).
     * A value sent quoted becomes an inner string \"...\" of the payload line.
     */
    private static String apply(String line, List<String> f, int first) {
        List<List<String>> blocks = new ArrayList<>();
        for (String b : split(line, ':')) {
            blocks.add(b.isEmpty() ? new ArrayList<>() : new ArrayList<>(split(b, ',')));
        }
        for (int k = 5; k < f.size(); k++) {
            int bi = k - first;
            List<String> parts = split(f.get(k), ',');
            for (int j = 0; j < parts.size(); j++) {
                String p = parts.get(j).strip();
                if (p.isEmpty()) continue;
                String name = name(p);
                String v = name == null ? p : p.substring(name.length() + 1).strip();
                if (v.length() >= 2 && v.startsWith("\"") && v.endsWith("\"")) {
                    v = "\\\"" + v.substring(1, v.length() - 1) + "\\\"";
                }
                if (name != null && replace(blocks, name, name + "=" + v)) continue;
                while (blocks.size() <= bi) blocks.add(new ArrayList<>());
                List<String> block = blocks.get(bi);
                if (name != null) {
                    block.add(name + "=" + v);
                } else {
                    while (block.size() <= j) block.add("");
                    String slot = name(block.get(j));
                    block.set(j, slot == null ? v : slot + "=" + v);
                }
            }
        }
        StringBuilder sb = new StringBuilder();
        for (int bi = 0; bi < blocks.size(); bi++) {
            if (bi > 0) sb.append(':');
            sb.append(String.join(",", blocks.get(bi)));
        }
        return sb.toString();
    }

    /**
     * Whether a stored line agrees with every field a DLT- command sends besides its AID: a
     * NAME=value must equal the line's field of that name, and a bare value in input block k the
     * value in slot j of line block k+1, where the line has them. So several lines that share an
     * AID (routes, filters) can be deleted one at a time.
     */
    private static boolean sameFields(String line, List<String> f) {
        List<List<String>> blocks = new ArrayList<>();
        for (String b : split(line, ':')) blocks.add(split(b, ','));
        for (int k = 5; k < f.size(); k++) {
            List<String> parts = split(f.get(k), ',');
            for (int j = 0; j < parts.size(); j++) {
                String p = parts.get(j).strip();
                if (p.isEmpty()) continue;
                String name = name(p);
                String v = unquote(name == null ? p : p.substring(name.length() + 1).strip());
                for (int bi = 0; bi < blocks.size(); bi++) {
                    List<String> block = blocks.get(bi);
                    for (int i = 0; i < block.size(); i++) {
                        String field = block.get(i).strip();
                        String fname = name(field);
                        boolean same = name != null ? name.equals(fname) : bi == k - 4 && i == j;
                        if (same && !unquote(fname == null ? field : field.substring(fname.length() + 1).strip()).equalsIgnoreCase(v)) {
                            return false;
                        }
                    }
                }
            }
        }
        return true;
    }

    /**
     * The fields of a command once per address of its "@range": NAME=a.b.c.x with END=a.b.c.y gives
     * NAME=a.b.c.x up to NAME=a.b.c.y, END left out; without a range (or an END) just the fields.
     */
    private static List<List<String>> range(String verb, List<String> f) {
        String[] r = ranges.get(verb);
        List<List<String>> each = new ArrayList<>();
        String start = null, end = null;
        for (int k = 5; r != null && k < f.size(); k++) {
            for (String p : split(f.get(k), ',')) {
                p = p.strip();
                if (r[0].equals(name(p))) start = p.substring(r[0].length() + 1);
                if (r[1].equals(name(p))) end = p.substring(r[1].length() + 1);
            }
        }
        if (start == null || end == null || end.isEmpty()) {
            each.add(f);
            return each;
        }
        int dot = start.lastIndexOf('.');
        int from = Integer.parseInt(start.substring(dot + 1));
        int to = Integer.parseInt(end.substring(end.lastIndexOf('.') + 1));
        for (int x = from; x <= Math.max(from, to); x++) {
            List<String> g = new ArrayList<>(f.subList(0, 5));
            for (int k = 5; k < f.size(); k++) {
                List<String> parts = new ArrayList<>();
                for (String p : split(f.get(k), ',')) {
                    String n = name(p.strip());
                    if (r[1].equals(n)) continue;
                    parts.add(r[0].equals(n) ? r[0] + "=" + start.substring(0, dot + 1) + x : p);
                }
                g.add(String.join(",", parts));
            }
            each.add(g);
        }
        return each;
    }

    /**
     * Renames the NAMEs a command sends as its "@rename" line says, and gives its positional input
     * values the NAMEs an "@names" line lists for them.
     */
    private static void named(String verb, List<String> f) {
        if (renames.containsKey(verb)) {
            for (String r : split(renames.get(verb), ',')) {
                String[] ft = r.split("=", 2);
                for (int k = 5; k < f.size(); k++) {
                    List<String> parts = split(f.get(k), ',');
                    for (int j = 0; j < parts.size(); j++) {
                        if (ft[0].equals(name(parts.get(j).strip()))) {
                            parts.set(j, ft[1] + parts.get(j).strip().substring(ft[0].length()));
                        }
                    }
                    f.set(k, String.join(",", parts));
                }
            }
        }
        String spec = names.get(verb);
        if (spec == null) return;
        List<String> specBlocks = split(spec, ':');
        for (int k = 5; k < f.size() && k - 5 < specBlocks.size(); k++) {
            List<String> parts = split(f.get(k), ',');
            List<String> slotNames = split(specBlocks.get(k - 5), ',');
            for (int j = 0; j < parts.size() && j < slotNames.size(); j++) {
                String p = parts.get(j).strip();
                if (!p.isEmpty() && name(p) == null && !slotNames.get(j).isBlank()) {
                    parts.set(j, slotNames.get(j).strip() + "=" + p);
                }
            }
            f.set(k, String.join(",", parts));
        }
    }

    /** The NAME of a NAME=value field, or null for a bare value. */
    private static String name(String field) {
        int eq = field.indexOf('=');
        return eq > 0 && field.substring(0, eq).matches("[A-Za-z0-9_.]+") ? field.substring(0, eq) : null;
    }

    /** Replaces the field called name in any block; false if there is none. */
    private static boolean replace(List<List<String>> blocks, String name, String field) {
        for (List<String> block : blocks) {
            for (int i = 0; i < block.size(); i++) {
                if (name.equals(name(block.get(i)))) {
                    block.set(i, field);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Splits at sep outside quoted strings: "..." in a command, \"...\" in a payload line (a
     * backslash otherwise escapes the next character).
     */
    private static List<String> split(String s, char sep) {
        List<String> parts = new ArrayList<>();
        StringBuilder cur = new StringBuilder();
        boolean quoted = false;
        int q = s.indexOf('"');
        boolean payload = q > 0 && s.charAt(q - 1) == '\\';
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\\' && i + 1 < s.length()) {
                char next = s.charAt(++i);
                if (payload && next == '"') quoted = !quoted;
                cur.append(c).append(next);
                continue;
            }
            if (c == '"') quoted = !quoted;
            if (c == sep && !quoted) {
                parts.add(cur.toString());
                cur.setLength(0);
            } else {
                cur.append(c);
            }
        }
        parts.add(cur.toString());
        return parts;
    }

    /** Strips the double quotes (plain or escaped) around a value and undoes \" and \\. */
    private static String unquote(String s) {
        if (s.startsWith("\\\"") && s.endsWith("\\\"") && s.length() >= 4) s = s.substring(2, s.length() - 2);
        else if (s.startsWith("\"") && s.endsWith("\"") && s.length() >= 2) s = s.substring(1, s.length() - 1);
        return s.replace("\\\"", "\"").replace("\\\\", "\\");
    }
}
