/*
 * Backend replacement for the app's hosts (okhttp3/UrlStore.java): for tests and local runs only.
 * Endpoints of the area: household members, tenants, house certification and faces.
 * Data: "householdPersons" (owners by personId, members and tenants with the spaceId of their house),
 * "householdFaces" (a person's face photo and its audit state), "householdFacePhotos" (checked uploads);
 * the houses themselves are the shared "houses" list (its personId and personType are the user's).
 */
package backend.routes;

import backend.Handler;
import backend.Request;
import backend.Response;
import backend.Router;
import backend.Routes;
import backend.State;

import com.dd2007.app.ddlife2018.tools.SignUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class HouseholdRoutes implements Routes {

    /** UrlStore.DDY.dindo_user.saveMember (POST form, header sign). */
    public static final String SAVE_MEMBER = "/dindo-user-pro/v1/user-app/save-member";
    /** UrlStore.DDY.dindo_user.saveTenant (POST JSON). */
    public static final String SAVE_TENANT = "/dindo-user-pro/v1/user-app/save-tenant";
    /** UrlStore.DDY.dindo_user.certifyInfoEcho (GET mobile). */
    public static final String CERTIFY_INFO_ECHO = "/dindo-user-pro/user-app/certifyInfo/echo";
    /** UrlStore.DDY.dindo_user.deleteMember (POST form). */
    public static final String DELETE_MEMBER = "/dindo-user-pro/user-app/delete-member";
    /** UrlStore.DDY.dindo_user.additionalIdCard (POST form). */
    public static final String ADDITIONAL_IDCARD = "/dindo-user-pro/user-app/additional-idcard";
    /** UrlStore.DDY.dindo_face.upUserFaceFile (POST multipart file, projectId, mobile; header Project-Id). */
    public static final String CHECK_FACE_PHOTO = "/dindo-face/app-face-master/check-face-photo-quality";
    /** UrlStore.House.queryPropetyList (POST form spaceId, projectId, zySign). */
    public static final String PROPERTY_LIST = "/auth/my/propety/v2/queryPropetyList";
    /** UrlStore.Smart.FaceCollect.queryAppFaceInfo (GET projectId, spaceId). */
    public static final String FACE_INFO = "/userplat/userPlat/face/app/queryAppFaceInfoNew.dd";
    /** UrlStore.Smart.FaceCollect.saveOrUpdateAppFaceNew (POST multipart id, faceId, fullCode, personType, picture_file). */
    public static final String SAVE_FACE = "/userplat/new/app/face/saveOrUpdateAppFace.dd";

    /** The key AffirmMemberModel signs save-member with. */
    public static final String SIGN_KEY = "SIGN_KEY_PLACEHOLDER";
    /** Where stored photos are served from (the address the app shows). */
    public static final String PHOTO_BASE = "https://cloud.gateway.community.example/dindo-face/photos/";

    static final String PERSONS = "householdPersons";
    static final String FACES = "householdFaces";
    static final String PHOTOS = "householdFacePhotos";

    /** Space types that are no rooms: no members are added to them. */
    private static final List<String> NO_MEMBER_SPACES = Arrays.asList("cd", "cv", "cc", "qy", "cw");
    private static final Pattern ID_CARD_18 = Pattern.compile(
            "^[1-9]\\d{5}(18|19|20)\\d{2}((0[1-9])|(1[0-2]))(([0-2][1-9])|10|20|30|31)\\d{3}[0-9Xx]$");
    private static final long YEAR_MS = 365L * 24 * 60 * 60 * 1000;

    @Override
    public void register(Router r, final State s) {
        r.add(SAVE_MEMBER, new Handler() {
            @Override
            public String handle(Request req) {
                return saveMember(s, req);
            }
        });
        r.add(SAVE_TENANT, new Handler() {
            @Override
            public String handle(Request req) {
                return addPerson(s, s.requireUser(req), req, true);
            }
        });
        r.add(CERTIFY_INFO_ECHO, new Handler() {
            @Override
            public String handle(Request req) {
                return certifyInfoEcho(s, req);
            }
        });
        r.add(DELETE_MEMBER, new Handler() {
            @Override
            public String handle(Request req) {
                return deleteMember(s, req);
            }
        });
        r.add(ADDITIONAL_IDCARD, new Handler() {
            @Override
            public String handle(Request req) {
                return additionalIdCard(s, req);
            }
        });
        r.add(CHECK_FACE_PHOTO, new Handler() {
            @Override
            public String handle(Request req) {
                return checkFacePhoto(s, req);
            }
        });
        r.add(PROPERTY_LIST, new Handler() {
            @Override
            public String handle(Request req) {
                return propertyList(s, req);
            }
        });
        r.add(FACE_INFO, new Handler() {
            @Override
            public String handle(Request req) {
                return faceInfo(s, req);
            }
        });
        r.add(SAVE_FACE, new Handler() {
            @Override
            public String handle(Request req) {
                return saveFace(s, req);
            }
        });
    }

    // ---------------------------------------------------------------- members and tenants

    /** Adding a member by the house's QR code: the form must carry appType ZXQ and the sign header. */
    static String saveMember(State s, Request req) {
        JsonObject user = s.requireUser(req);
        Map<String, String> signed = new java.util.HashMap<String, String>(req.formParams());
        signed.remove("token");
        String sign = req.header("sign");
        if (State.empty(sign) || !sign.equals(SignUtils.generateSignature(signed, SIGN_KEY))) {
            return Response.fail("签名校验失败");
        }
        if (!"ZXQ".equals(req.param("appType"))) return Response.fail("应用类型不正确");
        return addPerson(s, user, req, false);
    }

    /**
     * Adds the person of the request (name, idCard, mobile, sex, nation, dateOfBirth,
     * permanentAddress, facePhoto) to the house of spaceId (and projectId, ownerMobile when sent) as a
     * member of its owner or tenant, or as a tenant of its owner. Answer ReviewerBean:
     * data {personId, personType, auditState 0}.
     */
    static String addPerson(State s, JsonObject user, Request req, boolean tenant) {
        if (!req.has("name")) return Response.fail("姓名不能为空");
        String idCard = req.param("idCard", "").trim();
        if (!ID_CARD_18.matcher(idCard).matches()) return Response.fail("身份证号格式不正确");
        if (!req.has("mobile")) return Response.fail("手机号不能为空");
        String spaceId = req.param("spaceId");
        JsonObject house = State.empty(spaceId) ? null : s.find("houses", "spaceId", spaceId);
        if (house == null || (req.has("projectId") && !req.param("projectId").equals(State.str(house, "projectId")))) {
            return Response.fail("房屋不存在");
        }
        JsonObject owner = s.userById(State.str(house, "userId"));
        if (req.has("ownerMobile") && (owner == null || !req.param("ownerMobile").equals(State.str(owner, "phone")))) {
            return Response.fail("二维码与房屋信息不符");
        }
        if (NO_MEMBER_SPACES.contains(State.str(house, "spaceType"))) return Response.fail("该房屋不能添加人员");
        String houseType = State.str(house, "personType");
        String personType;
        if (tenant) {
            if (!"owner".equals(houseType)) return Response.fail("只有业主可以添加租客");
            personType = "tenant";
        } else if ("owner".equals(houseType) || "tenant".equals(houseType)) {
            personType = houseType + "Member";
        } else {
            return Response.fail("该房屋不能添加成员");
        }
        for (JsonObject p : s.findAll(PERSONS, "spaceId", spaceId)) {
            if (idCard.equalsIgnoreCase(State.str(p, "idcard"))) return Response.fail("该人员已是房屋成员");
        }
        JsonObject p = new JsonObject();
        p.addProperty("personId", s.newId("per"));
        p.addProperty("spaceId", spaceId);
        p.addProperty("personType", personType);
        p.addProperty("userId", State.str(user, "userId"));
        p.addProperty("name", req.param("name").trim());
        p.addProperty("idcard", idCard);
        p.addProperty("mobile", req.param("mobile").trim());
        for (String f : new String[]{"sex", "nation", "dateOfBirth", "permanentAddress"}) {
            p.addProperty(f, req.param(f, ""));
        }
        p.addProperty("avatar", "");
        p.add("personExtendVO", new JsonArray());
        p.addProperty("createTime", State.formatTime(s.now()));
        s.add(PERSONS, p);
        if (req.has("facePhoto")) {
            storeFace(s, State.str(p, "personId"), req.param("facePhoto"));
        }
        JsonObject data = new JsonObject();
        data.addProperty("personId", State.str(p, "personId"));
        data.addProperty("personType", personType);
        data.addProperty("auditState", 0);
        return Response.okMsg("添加成功", data);
    }

    /** The identity last given by the user of the request (mobile must be the user's own). */
    static String certifyInfoEcho(State s, Request req) {
        JsonObject user = s.requireUser(req);
        String mobile = req.param("mobile");
        if (State.empty(mobile) || !mobile.equals(State.str(user, "phone"))) return Response.fail("只能查看本人的认证信息");
        JsonObject found = null;
        for (JsonObject p : s.findAll(PERSONS, "mobile", mobile)) {
            if (!State.empty(State.str(p, "idcard"))) found = p;
        }
        if (found == null) return Response.fail("暂无认证信息");
        JsonObject data = new JsonObject();
        data.addProperty("name", State.str(found, "name"));
        data.addProperty("idCard", State.str(found, "idcard"));
        data.addProperty("mobile", mobile);
        for (String f : new String[]{"sex", "nation", "dateOfBirth", "permanentAddress"}) {
            data.addProperty(f, State.str(found, f));
        }
        JsonObject face = s.find(FACES, "personId", State.str(found, "personId"));
        data.addProperty("facePhoto", face == null ? "" : State.str(face, "filePath"));
        return Response.ok(data);
    }

    /** The owner or tenant of the house (spaceId) removes one of its members (memberPersonId, memberMobile), naming its own mobile (ownerMobile). */
    static String deleteMember(State s, Request req) {
        JsonObject user = s.requireUser(req);
        String spaceId = req.param("spaceId");
        String personId = req.param("memberPersonId");
        if (State.empty(spaceId) || State.empty(personId)) return Response.fail("成员信息不完整");
        JsonObject house = houseOf(s, user, spaceId);
        if (house == null || !Arrays.asList("owner", "tenant").contains(State.str(house, "personType"))) {
            return Response.fail("无权删除该房屋的成员");
        }
        JsonObject member = s.find(PERSONS, "personId", personId);
        if (member == null || !spaceId.equals(State.str(member, "spaceId"))) return Response.fail("成员不存在");
        if (!State.str(ownerPerson(s, user, house), "mobile").equals(req.param("ownerMobile"))
                || !State.empty(State.str(member, "mobile")) && !State.str(member, "mobile").equals(req.param("memberMobile"))) {
            return Response.fail("成员信息不符");
        }
        s.remove(PERSONS, "personId", personId);
        s.remove(FACES, "personId", personId);
        return Response.okMsg("删除成功", null);
    }

    /** The user adds the ID-card number (with sex, nation, dateOfBirth, permanentAddress) once. */
    static String additionalIdCard(State s, Request req) {
        JsonObject user = s.requireUser(req);
        String idCard = req.param("idCard", "").trim();
        if (!ID_CARD_18.matcher(idCard).matches()) return Response.fail("身份证号格式不正确");
        JsonObject person = userPerson(s, user);
        if (!State.empty(State.str(person, "idcard"))) return Response.fail("身份证信息已存在，不可修改");
        person.addProperty("idcard", idCard);
        for (String f : new String[]{"sex", "nation", "dateOfBirth", "permanentAddress"}) {
            if (req.has(f)) person.addProperty(f, req.param(f));
        }
        return Response.okMsg("保存成功", null);
    }

    // ---------------------------------------------------------------- houses and faces

    /** Answer NewHomeBean: the user's house (spaceId) with its owner (the user) and members. */
    static String propertyList(State s, Request req) {
        JsonObject user = s.requireUser(req);
        JsonObject house = houseOf(s, user, req.param("spaceId"));
        if (house == null) return Response.fail("未找到该房屋");
        if (req.has("projectId") && !req.param("projectId").equals(State.str(house, "projectId"))) {
            return Response.fail("房屋与项目不符");
        }
        JsonObject owner = State.copy(ownerPerson(s, user, house));
        owner.addProperty("personType", State.str(house, "personType"));
        JsonArray members = new JsonArray();
        for (JsonObject p : s.findAll(PERSONS, "spaceId", State.str(house, "spaceId"))) members.add(State.copy(p));
        JsonObject data = new JsonObject();
        for (String f : new String[]{"fullName", "projectId", "spaceId", "spaceType"}) data.addProperty(f, State.str(house, f));
        data.add("owner", owner);
        data.add("member", members);
        return Response.ok(data);
    }

    /** Answer DDYFaceCollectResponse: the user's face in the house (spaceId) and the faces of its members. */
    static String faceInfo(State s, Request req) {
        JsonObject user = s.requireUser(req);
        if (!req.has("spaceId")) return Response.fail("请先选择房屋");
        JsonObject house = houseOf(s, user, req.param("spaceId"));
        if (house == null) return Response.fail("未找到该房屋");
        JsonObject data = faceOf(s, ownerPerson(s, user, house), house, State.str(house, "personType"));
        JsonArray estates = new JsonArray();
        for (JsonObject h : s.housesOf(user)) estates.add(estate(h));
        data.add("listEstatePropertys", estates);
        JsonArray members = new JsonArray();
        for (JsonObject p : s.findAll(PERSONS, "spaceId", State.str(house, "spaceId"))) {
            JsonObject m = faceOf(s, p, house, State.str(p, "personType"));
            if (m.get("audit").isJsonNull()) m.addProperty("audit", 0);
            JsonArray own = new JsonArray();
            own.add(estate(house));
            m.add("listEstatePropertys", own);
            members.add(m);
        }
        data.add("listFacePersons", members);
        return Response.ok(data);
    }

    /** Stores a face photo (picture_file) for a person (id) of one of the user's houses; it awaits approval. */
    static String saveFace(State s, Request req) {
        JsonObject user = s.requireUser(req);
        String personId = req.param("id");
        if (State.empty(personId)) return Response.fail("人员信息不能为空");
        Request.UploadedFile file = req.file("picture_file");
        if (file == null || file.bytes.length == 0) return Response.fail("请上传人脸照片");
        if (!isImage(file.bytes)) return Response.fail("未检测到有效的人脸照片");
        boolean allowed = false;
        for (JsonObject h : s.housesOf(user)) {
            JsonObject member = s.find(PERSONS, "personId", personId);
            if (personId.equals(State.str(h, "personId"))
                    || (member != null && State.str(h, "spaceId").equals(State.str(member, "spaceId")))) {
                allowed = true;
            }
        }
        if (!allowed) return Response.fail("人员不存在");
        storeFace(s, personId, storePhoto(s, user, file, null));
        return Response.okMsg("上传成功，请等待审核", null);
    }

    /** The face photo check of the certification form: answer {data: the stored photo's address}. */
    static String checkFacePhoto(State s, Request req) {
        JsonObject user = s.requireUser(req);
        Request.UploadedFile file = req.file("file");
        if (file == null || file.bytes.length == 0) return Response.fail("请上传人脸照片");
        String projectId = req.param("projectId");
        if (State.empty(projectId) || s.find("projects", "projectId", projectId) == null) return Response.fail("项目不存在");
        if (!projectId.equals(req.header("Project-Id"))) return Response.fail("项目信息不符");
        if (!isImage(file.bytes)) return Response.fail("未检测到有效的人脸照片");
        return Response.ok(storePhoto(s, user, file, projectId));
    }

    // ---------------------------------------------------------------- helpers

    /** The user's house of spaceId, or null. */
    static JsonObject houseOf(State s, JsonObject user, String spaceId) {
        if (State.empty(spaceId)) return null;
        for (JsonObject h : s.housesOf(user)) {
            if (spaceId.equals(State.str(h, "spaceId"))) return h;
        }
        return null;
    }

    /** The person of the house's owner (its personId), made from the user when not stored yet. */
    static JsonObject ownerPerson(State s, JsonObject user, JsonObject house) {
        JsonObject p = s.find(PERSONS, "personId", State.str(house, "personId"));
        if (p == null) {
            p = newPerson(State.str(house, "personId"), user);
            s.add(PERSONS, p);
        }
        return p;
    }

    /** The user's own person (not a member record), made when not stored yet. */
    static JsonObject userPerson(State s, JsonObject user) {
        for (JsonObject p : s.findAll(PERSONS, "userId", State.str(user, "userId"))) {
            if (State.empty(State.str(p, "spaceId"))) return p;
        }
        List<JsonObject> houses = s.housesOf(user);
        return s.add(PERSONS, newPerson(houses.isEmpty() ? s.newId("per") : State.str(houses.get(0), "personId"), user));
    }

    private static JsonObject newPerson(String personId, JsonObject user) {
        JsonObject p = new JsonObject();
        p.addProperty("personId", personId);
        p.addProperty("userId", State.str(user, "userId"));
        p.addProperty("name", State.str(user, "userName"));
        p.addProperty("mobile", State.str(user, "phone"));
        p.addProperty("avatar", State.str(user, "headImgUrl"));
        p.add("personExtendVO", new JsonArray());
        return p;
    }

    /** A person's face record as DDYFaceCollectResponse.DataDTO / ListFacePersonsDTO read it. */
    private static JsonObject faceOf(State s, JsonObject person, JsonObject house, String personType) {
        JsonObject face = s.find(FACES, "personId", State.str(person, "personId"));
        JsonObject d = new JsonObject();
        d.addProperty("id", State.str(person, "personId"));
        d.addProperty("name", State.str(person, "name"));
        d.addProperty("mobile", State.str(person, "mobile"));
        d.addProperty("fullCodeUrl", State.str(house, "projectId") + "-" + State.str(house, "spaceId"));
        d.addProperty("facePersonType", "owner".equals(personType) ? 1 : "tenant".equals(personType) ? 3 : 2);
        d.addProperty("domain", PHOTO_BASE);
        for (String f : new String[]{"faceId", "filePath", "audit", "faceCollectTime", "faceExpiryTime"}) {
            d.add(f, face == null || !face.has(f) ? com.google.gson.JsonNull.INSTANCE : face.get(f));
        }
        return d;
    }

    private static JsonObject estate(JsonObject house) {
        JsonObject e = new JsonObject();
        e.addProperty("propertyData", State.str(house, "projectName"));
        e.addProperty("fullName", State.str(house, "fullName"));
        e.addProperty("spaceId", State.str(house, "spaceId"));
        e.addProperty("fullCode", State.str(house, "projectId") + "-" + State.str(house, "spaceId"));
        return e;
    }

    /** Sets a person's face photo; a new photo awaits approval (audit 2) and holds for a year. */
    private static void storeFace(State s, String personId, String url) {
        JsonObject face = s.find(FACES, "personId", personId);
        if (face == null) {
            face = new JsonObject();
            face.addProperty("personId", personId);
            face.addProperty("faceId", s.newId("f"));
            s.add(FACES, face);
        }
        long now = s.now();
        face.addProperty("filePath", url);
        face.addProperty("audit", 2);
        face.addProperty("faceCollectTime", State.formatTime(now));
        face.addProperty("faceExpiryTime", State.formatTime(now + YEAR_MS));
    }

    /** Records an uploaded photo (size, name, uploader) and returns the address it is served at. */
    private static String storePhoto(State s, JsonObject user, Request.UploadedFile file, String projectId) {
        String id = s.newId("ph");
        JsonObject photo = new JsonObject();
        photo.addProperty("photoId", id);
        photo.addProperty("userId", State.str(user, "userId"));
        photo.addProperty("projectId", projectId);
        photo.addProperty("filename", file.filename);
        photo.addProperty("size", file.bytes.length);
        photo.addProperty("url", PHOTO_BASE + id + ".jpg");
        photo.addProperty("time", State.formatTime(s.now()));
        s.add(PHOTOS, photo);
        return PHOTO_BASE + id + ".jpg";
    }

    private static boolean isImage(byte[] bytes) {
        try {
            return ImageIO.read(new ByteArrayInputStream(bytes)) != null;
        } catch (Exception e) {
            return false;
        }
    }
}
