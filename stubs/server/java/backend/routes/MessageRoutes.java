/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * Endpoints of the area: messages and notices.
 * Messages are kept in the list "msgRecords", one record per recipient: {id, recipientId (the
 * user's dianduyunUserId), systemId (channel), clientType, passagewayTypeCode, msgType, icon,
 * title, titleSmall, pic, context, remark, createTime, isConsult ("0" unread, "1" read), isJump,
 * jumpAddress, androidJumpAddress, androidJumpParam, detailPageData}. The channels are the seed list
 * "msgSystems": {systemId, systemName}.
 */
package backend.routes;

import backend.Handler;
import backend.Request;
import backend.Response;
import backend.Router;
import backend.Routes;
import backend.State;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class MessageRoutes implements Routes {

    /** UrlStore.DDY.dindo_msg.recordPagingData (GET: clientType, passagewayTypeCode, current, size, systemId, recipientId). */
    public static final String PAGING_DATA = "/dindo-msg/record/pagingData";
    /** UrlStore.DDY.dindo_msg.recordGroupData (GET: clientType, passagewayTypeCode). */
    public static final String GROUP_DATA = "/dindo-msg/record/groupData/1";
    /** UrlStore.DDY.dindo_msg.editMsgReadState (POST form: ids, comma-separated). */
    public static final String EDIT_READ_STATE = "/dindo-msg/record/alter/1";

    /** Fields of a stored record that only the server uses; they are left out of answers. */
    private static final String[] INTERNAL_FIELDS = {"recipientId", "clientType", "passagewayTypeCode", "readTime"};

    @Override
    public void register(Router r, final State s) {
        r.add(PAGING_DATA, new Handler() {
            @Override
            public String handle(Request req) {
                return pagingData(s, req);
            }
        });
        r.add(GROUP_DATA, new Handler() {
            @Override
            public String handle(Request req) {
                return groupData(s, req);
            }
        });
        r.add(EDIT_READ_STATE, new Handler() {
            @Override
            public String handle(Request req) {
                return editReadState(s, req);
            }
        });
    }

    /**
     * One page of the logged-in user's messages, newest first: of one channel when systemId is
     * sent, of the given client and passageway when those are sent. current counts from 1, size
     * defaults to 10. Answer UserMessagesDDYResponse: {success, msg, data: {records, total, size,
     * current, pages}}.
     */
    static String pagingData(State s, Request req) {
        JsonObject user = s.requireUser(req);
        String me = State.str(user, "dianduyunUserId");
        String recipient = req.param("recipientId");
        if (!State.empty(recipient) && !recipient.equals(me)) return Response.fail("无权查看该用户的消息");
        long current = parse(req.param("current"), 1);
        long size = parse(req.param("size"), 10);
        if (current < 1 || size < 1) return Response.fail("分页参数不正确");
        List<JsonObject> mine = new ArrayList<JsonObject>();
        for (JsonObject m : s.findAll("msgRecords", "recipientId", me)) {
            if (matches(m, "systemId", req.param("systemId")) && matches(m, "clientType", req.param("clientType"))
                    && matches(m, "passagewayTypeCode", req.param("passagewayTypeCode"))) {
                mine.add(m);
            }
        }
        Collections.sort(mine, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Long.compare(State.parseTime(State.str(b, "createTime")), State.parseTime(State.str(a, "createTime")));
            }
        });
        JsonArray records = new JsonArray();
        for (long i = (current - 1) * size; i < Math.min(mine.size(), current * size); i++) {
            JsonObject dto = State.copy(mine.get((int) i));
            for (String f : INTERNAL_FIELDS) dto.remove(f);
            records.add(dto);
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", mine.size());
        page.addProperty("size", size);
        page.addProperty("current", current);
        page.addProperty("pages", (mine.size() + size - 1) / size);
        return Response.ok(page);
    }

    /**
     * The message centre: each channel with the logged-in user's messages in it (of the given client and
     * passageway when those are sent). Answer ConversationListHomeBean: {success, msg, data: [{systemId,
     * systemName, noReadNum, lastMsg (the newest message, null when none)}]}.
     */
    static String groupData(State s, Request req) {
        JsonObject user = s.requireUser(req);
        JsonArray channels = new JsonArray();
        for (JsonObject system : s.all("msgSystems")) {
            JsonObject channel = State.copy(system);
            int unread = 0;
            JsonObject last = null;
            for (JsonObject m : s.findAll("msgRecords", "recipientId", State.str(user, "dianduyunUserId"))) {
                if (matches(m, "systemId", State.str(system, "systemId")) && matches(m, "clientType", req.param("clientType"))
                        && matches(m, "passagewayTypeCode", req.param("passagewayTypeCode"))) {
                    if ("0".equals(State.str(m, "isConsult"))) unread++;
                    if (last == null || State.parseTime(State.str(m, "createTime")) > State.parseTime(State.str(last, "createTime"))) last = m;
                }
            }
            channel.addProperty("noReadNum", unread);
            if (last != null) {
                last = State.copy(last);
                for (String f : INTERNAL_FIELDS) last.remove(f);
            }
            channel.add("lastMsg", last);
            channels.add(channel);
        }
        return Response.ok(channels);
    }

    /** Marks the logged-in user's messages ids (comma-separated) read; fails, changing nothing, when one is not theirs. */
    static String editReadState(State s, Request req) {
        JsonObject user = s.requireUser(req);
        String ids = req.param("ids");
        if (State.empty(ids)) return Response.fail("ids不能为空");
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (String id : ids.split(",")) {
            if (id.trim().isEmpty()) continue;
            JsonObject m = s.find("msgRecords", "id", id.trim());
            if (m == null || !State.str(user, "dianduyunUserId").equals(State.str(m, "recipientId"))) {
                return Response.fail("消息不存在");
            }
            found.add(m);
        }
        for (JsonObject m : found) {
            if (!"1".equals(State.str(m, "isConsult"))) {
                m.addProperty("isConsult", "1");
                m.addProperty("readTime", State.formatTime(s.now()));
            }
        }
        return Response.ok();
    }

    /** A record matches a filter the request does not send, else when its field equals the value sent. */
    private static boolean matches(JsonObject m, String field, String wanted) {
        return State.empty(wanted) || wanted.trim().equals(State.str(m, field));
    }

    private static long parse(String text, long dflt) {
        if (State.empty(text)) return dflt;
        try {
            return Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
