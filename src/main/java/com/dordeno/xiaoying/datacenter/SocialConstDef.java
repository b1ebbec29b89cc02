/*
 * Holds the fixed name strings for the data center's tables, views and keys, plus a small piece of
 * static state that init fills in. The state is the internal and external database directories,
 * the provider authority and its base content URI, and a cache of per-table URIs. The authority is
 * the package name plus ".datacenter", and the external path is built from a channel value read
 * from the application's manifest meta-data. init must succeed before getDatabasePath,
 * getAuthority or getSocialProviderUri return anything but null. getTableUri appends a table name
 * to that base URI and caches the result, so it also depends on init having run first. The two
 * database-name getters return fixed file names and use no state.
 */
package com.dordeno.xiaoying.datacenter;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;

import java.util.HashMap;

/**
 * All members are static, so callers use the class directly and never need an instance; the static
 * fields below are shared by every caller in the process.
 */
public class SocialConstDef {

    /**
     * The MESSAGE_ strings, through MESSAGE_SENDER_LEVEL, are the names grouped with
     * TBL_NAME_MESSAGE. Each is a plain lowercase or camelCase key, and changing a value changes
     * the name that every user of the constant reads or writes.
     */
    public static final String MESSAGE_LANGUAGE = "lang";

    public static final String MESSAGE_FORMAT = "format";

    public static final String MESSAGE_DISPLAY_STYLE = "display_style";

    public static final String MESSAGE_DETAIL = "detail";

    public static final String MESSAGE_DETAIL_FLAG = "detail_flag";

    public static final String MESSAGE_MISC = "misc";

    /**
     * Same string as Android's BaseColumns._ID, the row-id name that cursor adapters look up;
     * several groups below (Tipsword, Project, Clip, Upload and others) reuse the identical "_id"
     * value.
     */
    public static final String MESSAGE_ID = "_id";

    public static final String MESSAGE_CATEGORY = "category";

    public static final String MESSAGE_TYPE = "type";

    public static final String MESSAGE_ICON = "icon";

    public static final String MESSAGE_VIEWFLAG = "viewflag";

    public static final String MESSAGE_CONTENT = "content";

    public static final String MESSAGE_LABEL = "label";

    public static final String MESSAGE_STATE = "state";

    public static final String MESSAGE_WRITER = "writer";

    public static final String MESSAGE_READER = "reader";

    /**
     * The MESSAGE_ time keys hold three distinct strings; note that MESSAGE_EXPIREDTIME's value is
     * "expiretime" with no "d", so code should refer to the constant rather than retype the word.
     */
    public static final String MESSAGE_PUBLISHTIME = "publishtime";

    public static final String MESSAGE_EXPIREDTIME = "expiretime";

    public static final String MESSAGE_UPDATETIME = "updatetime";

    public static final String MESSAGE_TITLE = "title";

    public static final String MESSAGE_TODO_CODE = "todo_code";

    public static final String MESSAGE_TODO_CONTENT = "todo_content";

    /**
     * Unlike its neighbours this value is camelCase ("requestFlag"); the stored key must match
     * letter case exactly as written here.
     */
    public static final String MESSAGE_REQUEST_FLAG = "requestFlag";

    /**
     * The MESSAGE_SENDER_ keys all share the "sender_" prefix, which keeps them distinct from the
     * unprefixed profile keys used by the Follow and User groups.
     */
    public static final String MESSAGE_SENDER_AUID = "sender_auid";

    public static final String MESSAGE_SENDER_NICKNAME = "sender_nickname";

    public static final String MESSAGE_SENDER_AVATAR = "sender_avatar";

    public static final String MESSAGE_SENDER_GENDER = "sender_gender";

    public static final String MESSAGE_SENDER_LEVEL = "sender_level";

    public static final String TBL_NAME_MESSAGE = "Message";

    /**
     * Stays null until init succeeds; after that it holds "/data/data/<package>/database/", always
     * with a trailing slash so a file name from getGlobalDatabaseName or getUserDatabaseName can
     * be appended directly.
     */
    private static String APP_DB_PATH_INTERNAL = null;

    /**
     * Stays null until init succeeds; after that it holds "<external storage
     * root>/<channel>/.private/", again ending in a slash.
     */
    private static String APP_DB_PATH_EXTERNAL = null;

    private static Uri CONTENT_URI = null;

    /**
     * Set to true only at the very end of the success branch of init. A failed attempt (null
     * context or missing channel meta-data) leaves it false, so a later init call tries again.
     */
    private static boolean initialized = false;

    /**
     * Provider authority string, the package name plus ".datacenter"; null until init succeeds.
     */
    private static String AUTHORITY = null;

    /**
     * Maps a table name to its built Uri. Only getTableUri touches it, and that method is
     * synchronized on the class, so all reads and writes happen under the same lock. Entries are
     * added and never removed by any code in this class.
     */
    private static final HashMap<String, Uri> tableUriCache = new HashMap<String, Uri>();

    /**
     * The context argument is ignored; the result is always the fixed file name "global.db",
     * whatever the caller passes.
     */
    public static String getGlobalDatabaseName(Context context) {
        return "global.db";
    }

    /**
     * Like getGlobalDatabaseName, ignores its context and returns the fixed name "user.db"; the
     * two names keep the global and per-user stores in separate files.
     */
    public static String getUserDatabaseName(Context context) {
        return "user.db";
    }

    /**
     * true selects the internal path and false the external one; both are null until init has
     * succeeded, so callers that concatenate the result must run after init.
     */
    public static String getDatabasePath(boolean bInternal) {
        return bInternal ? APP_DB_PATH_INTERNAL : APP_DB_PATH_EXTERNAL;
    }

    /**
     * Name of the application meta-data entry that init reads to get the channel folder used in
     * the external database path.
     */
    public static final String KEY_APP_CHANNEL_NAME = "XiaoYing_Channel";

    /**
     * Package-private and synchronized, so concurrent first calls cannot both build the fields. A
     * null context or an already-initialized class makes the call do nothing. If the manifest
     * lacks the channel entry, only an error is logged and every static field stays null.
     */
    static synchronized void init(Context context) {
        if (!initialized && context != null) {

            // Passing null as the default makes an absent entry show up as null, which is what the
            // check below relies on.
            String channelName = getMetaDataValue(context, KEY_APP_CHANNEL_NAME, null);

            // On this path nothing is assigned and initialized stays false, so getAuthority,
            // getSocialProviderUri and getDatabasePath keep returning null.
            if (channelName == null) {
                Log.e("SocialProvider", "please configure androidmanifest.xml:" + KEY_APP_CHANNEL_NAME);
            } else {
                String packageName = context.getPackageName();

                // For package "com.example.app" this builds
                // "/data/data/com.example.app/database/".
                StringBuilder sbPath = new StringBuilder("/data/data/");
                sbPath.append(packageName).append("/database/");
                APP_DB_PATH_INTERNAL = sbPath.toString();

                // setLength(0) empties the builder so the same instance can be reused; without it
                // the external path would be appended onto the internal one.
                sbPath.setLength(0);
                // Uses the primary external storage root from Environment plus the channel value;
                // with root "/storage/emulated/0" and channel "demo" the result is
                // "/storage/emulated/0/demo/.private/". The leading dot makes the folder hidden
                // under the usual Unix naming rule.
                sbPath.append(Environment.getExternalStorageDirectory().getPath()).append("/")
                        .append(channelName).append("/.private/");
                APP_DB_PATH_EXTERNAL = sbPath.toString();

                // Cleared again before building the URI, for the same reason as above.
                sbPath.setLength(0);
                // For package "com.example.app" the authority becomes
                // "com.example.app.datacenter".
                AUTHORITY = packageName + ".datacenter";
                CONTENT_URI = Uri.parse(sbPath.append("content://").append(AUTHORITY).toString());
                // Set last, so the flag only turns true once every path, the authority and the URI
                // have been assigned.
                initialized = true;
            }
        }
    }

    /**
     * Reads a value from the <meta-data> entries under <application> in the manifest of the
     * caller's own package. Meta-data values can be ints, booleans or strings, so the result is
     * converted with String.valueOf; an integer 42 comes back as "42". A missing entry, missing
     * metaData bundle or any exception gives def.
     */
    public static String getMetaDataValue(Context context, String name, String def) {
        Object value = null;

        PackageManager packageManager = context.getPackageManager();
        try {
            // GET_META_DATA must be passed, otherwise the returned ApplicationInfo has a null
            // metaData bundle and every lookup would fall back to def.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            // Both checks are needed: an app without any <meta-data> entries has a null metaData
            // bundle.
            if (applicationInfo != null && applicationInfo.metaData != null) {
                value = applicationInfo.metaData.get(name);
            }
        } catch (Exception ex) {
        }

        // Only a null value is treated as absent; an empty string stored in the manifest is
        // returned as is rather than replaced by def.
        return value != null ? String.valueOf(value) : def;
    }

    /**
     * Not synchronized, unlike the URI getters; it just returns the field init set, or null before
     * a successful init.
     */
    public static String getAuthority() {
        return AUTHORITY;
    }

    /**
     * Returns the base URI that init built, or null before init has succeeded.
     */
    public static synchronized Uri getSocialProviderUri() {
        return CONTENT_URI;
    }

    /**
     * Looks the name up in the cache and only builds a new Uri on a miss, so repeated calls with
     * the same name return the same Uri instance. The name is used as given, with no trimming or
     * case change, so "Message" and "message" are cached as two separate entries.
     */
    public static synchronized Uri getTableUri(String tableName) {
        Uri tableUri = tableUriCache.get(tableName);
        if (tableUri == null) {
            tableUri = Uri.withAppendedPath(getSocialProviderUri(), tableName);
            // Storing the built Uri means later calls for this name skip the parsing and
            // concatenation.
            tableUriCache.put(tableName, tableUri);
        }

        return tableUri;
    }

    /*****************************************************************************
     * OnlineTask
     *******************************************************************************/

    public static final String ONLINE_TASK_RESULT_EXTRAS = "extras";

    public static final String ONLINE_TASK_RESULT_STATUS = "status";

    public static final String ONLINE_TASK_RESULT_STEP = "step";

    public static final String ONLINE_TASK_TODO_TYPE = "todoType";

    public static final String ONLINE_TASK_TODO_RESULT = "todoResult";

    public static final String ONLINE_TASK_TODO_CODE = "todoCode";

    public static final String ONLINE_TASK_TODO_CONTENT = "todoContent";

    /**
     * ONLINE_TASK_TODO_DATA1 and ONLINE_TASK_TODO_TTID hold the same string "data1", so both
     * constants address one and the same key; whichever name is used, a write through one is seen
     * through the other.
     */
    public static final String ONLINE_TASK_TODO_DATA1 = "data1";

    public static final String ONLINE_TASK_TODO_TTID = "data1";

    /**
     * Likewise ONLINE_TASK_TODO_DATA2 and ONLINE_TASK_TODO_TCID both hold "data2" and refer to a
     * single key.
     */
    public static final String ONLINE_TASK_TODO_DATA2 = "data2";

    public static final String ONLINE_TASK_TODO_TCID = "data2";

    /**
     * Table name for the online task group; getTableUri turns it into the base URI plus
     * "/OnlineTask".
     */
    public static final String TBL_NAME_ONLINE_TASK = "OnlineTask";

    public static final int ONLINE_TASK_TODO_TYPE_TEMPLATE = 1;

    /*****************************************************************************
     * People
     *******************************************************************************/

    public static final String PEOPLE_TYPE = "type";

    /**
     * The People group has only these two extra keys plus PEOPLE_TYPE; its table name follows.
     */
    public static final String PEOPLE_STUDIONAME = "studio_name";

    public static final String PEOPLE_FOLLOWNAME = "follow_name";

    /**
     * Table name for the People group, used with getTableUri like the other TBL_NAME_ values.
     */
    public static final String TBL_NAME_PEOPLE = "People";

    /*****************************************************************************
     * Follow
     *******************************************************************************/

    public static final String FOLLOW_UNION_PRIMARY = "unionPrimary";

    /**
     * The FOLLOW_ keys, together with FOLLOW_UNION_PRIMARY, are the names grouped with
     * TBL_NAME_FOLLOW. Several values ("gender", "level", "avatar", "updatetime") are the same
     * strings used by other groups, so each group's constant should be used with its own table.
     */
    public static final String FOLLOW_OWNER = "owner";

    public static final String FOLLOW_ISFOLLOWED = "isfollowed";

    public static final String FOLLOW_NICKNAME = "nickname";

    public static final String FOLLOW_GENDER = "gender";

    public static final String FOLLOW_LEVEL = "level";

    public static final String FOLLOW_DESC = "desc";

    public static final String FOLLOW_AVATAR = "avatar";

    public static final String FOLLOW_FLAG = "flag";

    /**
     * FOLLOW_AUID ("auid") and FOLLOW_OWNER ("owner") are two different keys in this group.
     */
    public static final String FOLLOW_AUID = "auid";

    public static final String FOLLOW_UPDATETIME = "updatetime";

    /**
     * Table name for the Follow group.
     */
    public static final String TBL_NAME_FOLLOW = "Follow";

    /*****************************************************************************
     * Tipsword
     *******************************************************************************/

    public static final String TIPSWORD_ID = "_id";

    /**
     * The TIPSWORD_ keys, with TIPSWORD_ID ("_id"), are the names grouped with TBL_NAME_TIPSWORD.
     */
    public static final String TIPSWORD_CODE = "code";

    public static final String TIPSWORD_MODEL = "model";

    public static final String TIPSWORD_CONTENT = "content";

    public static final String TIPSWORD_TITLE = "title";

    public static final String TIPSWORD_INTRO = "intro";

    /**
     * camelCase "imgUrl", unlike the lowercase "imgurl" used by TEMPLATE_SCENE_IMG_URL and
     * SPLASH_ITEM_URL; the two spellings are different keys.
     */
    public static final String TIPSWORD_IMGURL = "imgUrl";

    /**
     * Table name for the Tipsword group.
     */
    public static final String TBL_NAME_TIPSWORD = "Tipsword";

    /*****************************************************************************
     * User
     *******************************************************************************/

    public static final String USER_REGISTER_KEY = "xy_register_key";

    /**
     * The USER_ keys, beginning with USER_REGISTER_KEY, are the names grouped with TBL_NAME_USER;
     * the account keys here carry an "xy_" prefix.
     */
    public static final String USER_XY_UID = "xy_uid";

    /**
     * Holds only the key name "xy_password", not a password value.
     */
    public static final String USER_XY_PWD = "xy_password";

    public static final String USER_XY_NAME = "xy_name";

    /**
     * Key name "sns_token", distinct from the "xy_token" key that follows.
     */
    public static final String USER_SNS_TOKEN = "sns_token";

    public static final String USER_XY_TOKEN = "xy_token";

    /**
     * Paired with USER_XY_TOKEN; this key names the token's expiry field.
     */
    public static final String USER_XY_TOKEN_EXPIREDTIME = "xy_token_expiredtime";

    /**
     * The constant name has an XY_ part but the stored key is just "login_type".
     */
    public static final String USER_XY_LOGINTYPE = "login_type";

    /**
     * The group of keys from here to USER_SINA_ACCESSTOKEN shares one prefix; this first value is
     * spelled "sina_expriestime", and that exact spelling is the key.
     */
    public static final String USER_SINA_EXPIRESTIME = "sina_expriestime";

    public static final String USER_SINA_UID = "sina_uid";

    public static final String USER_SINA_NAME = "sina_name";

    public static final String USER_SINA_SCREEN_NAME = "sina_screen_name";

    public static final String USER_SINA_ACCESSTOKEN = "sina_accesstoken";

    public static final String USER_DESCRIPTION = "description";

    public static final String USER_GENDER = "gender";

    public static final String USER_FANS = "fans";

    /**
     * USER_COUNTRY_ID, USER_PROVINCE_ID and USER_CITY_ID are three separate id keys and are the
     * same strings as the matching USER_INFO_ keys.
     */
    public static final String USER_COUNTRY_ID = "countryid";

    public static final String USER_FOLLOWS = "follows";

    public static final String USER_PROVINCE_ID = "provinceid";

    public static final String USER_CITY_ID = "cityid";

    public static final String USER_BACKGROUND = "background";

    /**
     * camelCase "publicVideos", shared with USER_INFO_PUB_VIDEOS.
     */
    public static final String USER_PUB_VIDEOS = "publicVideos";

    public static final String USER_EMAIL = "email";

    public static final String USER_CELLPHONE = "cellphone";

    public static final String USER_SCHOOL = "school";

    public static final String USER_DEVICE = "device";

    /**
     * The stored key is "isfllowed", spelled exactly so; USER_INFO_ISFOLLOWED and
     * RECOMMEND_USER_ISFOLLOWED hold the same string, while FOLLOW_ISFOLLOWED uses "isfollowed", a
     * different key.
     */
    public static final String USER_ISFOLLOWED = "isfllowed";

    public static final String USER_LOCATION = "location";

    public static final String USER_STUDIONAME = "studio_name";

    /**
     * The key name is "logo" even though the constant says STUDIOLOGO; BLACK_LIST_AVATAR and
     * TEMPLATE_LOGO use the same string.
     */
    public static final String USER_STUDIOLOGO = "logo";

    public static final String USER_PERMISSION = "permission";

    public static final String USER_SHARE_FLAG = "share_flag";

    public static final String USER_LEVEL = "level";

    public static final String USER_UPDATETIME = "updatetime";

    /**
     * USER_UNIQUE_FLAG and USER_ACCOUNT_FLAG are camelCase and match the USER_INFO_ keys of the
     * same name.
     */
    public static final String USER_UNIQUE_FLAG = "uniqueFlag";

    public static final String USER_ACCOUNT_FLAG = "accountFlag";

    /**
     * Table name for the User group.
     */
    public static final String TBL_NAME_USER = "User";

    /*****************************************************************************
     * UserInfo
     *******************************************************************************/

    public static final String USER_INFO_AUID = "owner";

    /**
     * The stored key is "nikename", spelled exactly so, and differs from the "nickname" used by
     * FOLLOW_NICKNAME; RECOMMEND_USER_NICKNAME and BLACK_LIST_NICKNAME share this spelling.
     */
    public static final String USER_INFO_NICKNAME = "nikename";

    /**
     * The USER_INFO_ keys, with USER_INFO_AUID ("owner") above, are the names grouped with
     * TBL_NAME_USER_INFO; many values repeat those of the User group.
     */
    public static final String USER_INFO_DESCRIPTION = "description";

    public static final String USER_INFO_GENDER = "gender";

    public static final String USER_INFO_UNIQUE_FLAG = "uniqueFlag";

    public static final String USER_INFO_ACCOUNT_FLAG = "accountFlag";

    public static final String USER_INFO_FOLLOWS = "follows";

    public static final String USER_INFO_FANS = "fans";

    public static final String USER_INFO_COUNTRY_ID = "countryid";

    public static final String USER_INFO_PROVINCE_ID = "provinceid";

    public static final String USER_INFO_CITY_ID = "cityid";

    public static final String USER_INFO_BACKGROUND = "background";

    /**
     * The constant says STUDIO_LEVEL but the key is the plain "level", the same string as
     * USER_LEVEL and FOLLOW_LEVEL.
     */
    public static final String USER_INFO_STUDIO_LEVEL = "level";

    public static final String USER_INFO_STATE = "state";

    public static final String USER_INFO_ISFOLLOWED = "isfllowed";

    public static final String USER_INFO_PROFILE = "profile";

    public static final String USER_INFO_LIKES = "likes";

    public static final String USER_INFO_FORWARDS = "forwards";

    public static final String USER_INFO_COMMENTS = "comments";

    public static final String USER_INFO_LOCATION = "location";

    public static final String USER_INFO_DEVICE = "device";

    public static final String USER_INFO_PUB_VIDEOS = "publicVideos";

    public static final String USER_INFO_VIDEO_COUNT = "videocount";

    /**
     * Key "inblacklist", the one key in this group that ties a profile to the BlackList group's
     * entries.
     */
    public static final String USER_INFO_IN_BLACK_LIST = "inblacklist";

    /**
     * Table name for the UserInfo group.
     */
    public static final String TBL_NAME_USER_INFO = "UserInfo";

    /********************************************************************************
     * MemShares
     *******************************************************************************/

    public static final String MEMORY_SHARE_KEY = "key";

    /**
     * MemShares is a plain key/value pair: MEMORY_SHARE_KEY ("key") and this "value".
     */
    public static final String MEMORY_SHARE_VALUE = "value";

    /**
     * Table name for MemShares; AppGeneral below uses the same "key" and "value" names but a
     * different table, so the table chosen decides which store is used.
     */
    public static final String TBL_NAME_MEMORY_SHARES = "MemShares";

    /********************************************************************************
     * AppGeneral
     *******************************************************************************/

    public static final String GENERAL_APP_KEY = "key";

    /**
     * Same "key"/"value" pair as MemShares and KeyValueMap; only the table name tells them apart.
     */
    public static final String GENERAL_APP_VALUE = "value";

    /**
     * Table name for AppGeneral.
     */
    public static final String TBL_NAME_GENERAL_APP = "AppGeneral";

    /********************************************************************************
     * ImageConfig
     *******************************************************************************/

    public static final String IMAGE_CONFIG_ID = "_id";

    /**
     * The IMAGE_CONFIG_ keys, with IMAGE_CONFIG_ID ("_id"), are grouped with TBL_NAME_IMAGECONFIG.
     */
    public static final String IMAGE_CONFIG_IMAGE_URL = "imageUrl";

    public static final String IMAGE_CONFIG_TITLE = "title";

    public static final String IMAGE_CONFIG_DESC = "desc";

    public static final String IMAGE_CONFIG_EXPIRE_TIME = "expireTime";

    public static final String IMAGE_CONFIG_PUBLISH_TIME = "publishTime";

    /**
     * The constant says MODE_CODE but the key is "modelCode".
     */
    public static final String IMAGE_CONFIG_MODE_CODE = "modelCode";

    /**
     * Table name for ImageConfig.
     */
    public static final String TBL_NAME_IMAGECONFIG = "ImageConfig";

    /********************************************************************************
     * SEARCH HISTORY
     *******************************************************************************/
    public static final String SEARCH_HISTORY_TYPE = "type";

    /**
     * SEARCH_HISTORY_ keys, with SEARCH_HISTORY_TYPE ("type"), are grouped with
     * TBL_NAME_SEARCH_HISTORY; "updateTime" here is camelCase, unlike the "updatetime" of other
     * groups.
     */
    public static final String SEARCH_HISTORY_WORDS = "words";

    public static final String SEARCH_HISTORY_COUNT = "count";

    public static final String SEARCH_HISTORY_UPDATETIME = "updateTime";

    /**
     * Table name for the SearchHistory group.
     */
    public static final String TBL_NAME_SEARCH_HISTORY = "SearchHistory";

    /********************************************************************************
     * DEVICE
     *******************************************************************************/
    public static final String DEVICE_CPU_MODULE = "cpu_module";

    /**
     * The DEVICE_ names have no table constant of their own in this class; they are plain key
     * strings such as "cpu_speed" and "os_version".
     */
    public static final String DEVICE_CPU_SPEED = "cpu_speed";

    public static final String DEVICE_CPU_NUM = "cpu_num";

    public static final String DEVICE_CPU_SERIAL = "cpu_serial";

    public static final String DEVICE_OS = "os";

    public static final String DEVICE_OS_VERSION = "os_version";

    /**
     * Only the key name "imei"; no device value is stored in this class.
     */
    public static final String DEVICE_IMEI = "imei";

    public static final String DEVICE_MAC = "mac";

    public static final String DEVICE_RESOLUTION = "resolution";

    public static final String DEVICE_MODULE = "module";

    public static final String DEVICE_DPI = "dpi";

    /*****************************************************************************
     * Project
     *******************************************************************************/

    public static final String PROJECT_ID = "_id";

    /**
     * The PROJECT_ keys, with PROJECT_ID ("_id"), are grouped with TBL_NAME_PROJECT and mix
     * snake_case ("is_modified") with camelCase ("addressDetail") names.
     */
    public static final String PROJECT_ISMODIFIED = "is_modified";

    public static final String PROJECT_EXPORT_URL = "export_url";

    public static final String PROJECT_URL = "url";

    public static final String PROJECT_VERSION = "version";

    public static final String PROJECT_THUMBNAIL = "thumbnail";

    public static final String PROJECT_DURATION = "duration";

    public static final String PROJECT_LATITUDE = "latitude";

    public static final String PROJECT_LONGITUDE = "longitude";

    public static final String PROJECT_GPS_ACCURACY = "gps_accuracy";

    public static final String PROJECT_ADDRESS = "address";

    public static final String PROJECT_ADDRESS_DETAIL = "addressDetail";

    public static final String PROJECT_EFFECT_ID = "effectID";

    public static final String PROJECT_TITLE = "title";

    /**
     * The key is "video_desc", the same string as MYCREATION_VIDEO_DESC and PUBLISH_VIDEO_DESC.
     */
    public static final String PROJECT_DESC = "video_desc";

    public static final String PROJECT_ISDELETED = "is_deleted";

    public static final String PROJECT_CLIP_COUNT = "clip_count";

    public static final String PROJECT_CREATETIME = "create_time";

    public static final String PROJECT_MODIFYTIME = "modify_time";

    public static final String PROJECT_COVERURL = "coverURL";

    public static final String PROJECT_ACTVITY_DATA = "activityData";

    /**
     * The stored key is "streamWitth", spelled exactly so; PROJECT_HEIGHT next to it is
     * "streamHeight".
     */
    public static final String PROJECT_WIDTH = "streamWitth";

    public static final String PROJECT_HEIGHT = "streamHeight";

    public static final String PROJECT_DURATION_LIMIT = "duration_limit";

    public static final String PROJECT_CAMERA_CODE = "cameraCode";

    public static final String PROJECT_TODO_CODE = "todoCode";

    public static final String PROJECT_EDIT_CODE = "editCode";

    public static final String PROJECT_EXTRAS = "extras";

    /**
     * Table name for the Project group; PRIVATE_Project further down is a separate table name.
     */
    public static final String TBL_NAME_PROJECT = "Project";

    /********************************************************************************
     * Clip
     *******************************************************************************/

    public static final String CLIP_ID = "_id";

    /**
     * The CLIP_ keys, with CLIP_ID ("_id"), are grouped with TBL_NAME_CLIP.
     */
    public static final String CLIP_URL = "url";

    public static final String CLIP_RAW_URL = "raw_file_url";

    public static final String CLIP_LATITUDE = "latitude";

    public static final String CLIP_LONGITUDE = "longitude";

    public static final String CLIP_POI = "poi";

    public static final String CLIP_PROVINCE = "province";

    public static final String CLIP_CITY = "city";

    public static final String CLIP_COUNTRY = "country";

    /**
     * The constant says CREATETIME but the key is just "time".
     */
    public static final String CLIP_CREATETIME = "time";

    /**
     * Table name for the Clip group; PRIVATE_Clip further down is a separate table name.
     */
    public static final String TBL_NAME_CLIP = "Clip";

    /********************************************************************************
     * TBL_NAME_TASK
     *******************************************************************************/
    public static final String TBL_NAME_TASK = "Task";

    /**
     * Names joined with Task; the TASK_ key names are defined further down, after the Download
     * group.
     */
    public static final String TBL_NAME_TASK_JOIN_PROJECT = "TaskJoinProject";

    public static final String TBL_NAME_TASK_JOIN_PUBLISH = "TaskJoinPublish";

    /********************************************************************************
     * VIEW_NAME_FOLLOWED_VIDEO
     *******************************************************************************/
    public static final String VIEW_NAME_FOLLOWED_VIDEO = "FollowedVideoView";

    /**
     * Table name "Video", next to the followed-video view name above.
     */
    public static final String TBL_NAME_VIDEO = "Video";

    /********************************************************************************
     * Thumbnail
     *******************************************************************************/
    public static final String THUMBNAIL_VIDEO_ID = "_id";

    /**
     * The THUMBNAIL_ keys; THUMBNAIL_VIDEO_ID is the row id "_id".
     */
    public static final String THUMBNAIL_URL = "url";

    public static final String THUMBNAIL_TIMESTAMP = "timestamp";

    /**
     * Table name for the Thumbnail group.
     */
    public static final String TBL_NAME_THUMBNAIL = "Thumbnail";

    /********************************************************************************
     * FollowedVideoNew
     *******************************************************************************/

    public static final String TBL_NAME_FOLLOWED_VIDEO_NEW = "FollowedVideoNew";

    /**
     * "orderno" is lowercase here, whereas TEMPLATE_SCENE_ORDERNO and others use "orderNo"; the
     * two spellings are different keys.
     */
    public static final String FOLLOWED_VIDEO_ORDERNO = "orderno";

    /********************************************************************************
     * LikedVideoNew
     *******************************************************************************/
    public static final String TBL_NAME_LIKED_VIDEO_NEW = "LikedVideoNew";

    /********************************************************************************
     * KeyValueMap
     *******************************************************************************/

    public static final String TBL_NAME_KEYVALUEMAP = "KeyValueMap";

    /**
     * KeyValueMap uses the same "key" and "value" names as MemShares and AppGeneral.
     */
    public static final String KEYVALUEMAP_KEY = "key";

    public static final String KEYVALUEMAP_VALUE = "value";

    /********************************************************************************
     * UserVideos
     *******************************************************************************/

    public static final String TBL_NAME_USERVIDEOS = "UserVideos";

    /**
     * The USERVIDEOS_ keys are grouped with TBL_NAME_USERVIDEOS; USERVIDEOS_UNION_PRIMARY matches
     * FOLLOW_UNION_PRIMARY and COMMENT_UNION_PRIMARY.
     */
    public static final String USERVIDEOS_UNION_PRIMARY = "unionPrimary";

    /**
     * The constant says AUID but the key is "owner", as in USER_INFO_AUID.
     */
    public static final String USERVIDEOS_AUID = "owner";

    public static final String USERVIDEOS_COVERURL = "coverURL";

    public static final String USERVIDEOS_S_COVERURL = "s_coverURL";

    public static final String USERVIDEOS_MP4URL = "mp4URL";

    public static final String USERVIDEOS_VIEWURL = "viewURL";

    public static final String USERVIDEOS_TITLE = "title";

    /**
     * puid and pver appear together here and in Comment, MyCreation, VideoCard and VideoReviews.
     */
    public static final String USERVIDEOS_PUID = "puid";

    public static final String USERVIDEOS_PVER = "pver";

    public static final String USERVIDEOS_DURATION = "duration";

    public static final String USERVIDEOS_PUBLISHTIME = "publishTime";

    public static final String USERVIDEOS_CREATETIME = "createTime";

    public static final String USERVIDEOS_LIKES = "likes";

    public static final String USERVIDEOS_PLAYS = "plays";

    public static final String USERVIDEOS_FORWARDS = "forwards";

    public static final String USERVIDEOS_COMMENTS = "comments";

    /**
     * The stored key is "longtitude", spelled exactly so, while USERVIDEOS_LATITUDE is the regular
     * "latitude".
     */
    public static final String USERVIDEOS_LONGTITUDE = "longtitude";

    public static final String USERVIDEOS_LATITUDE = "latitude";

    public static final String USERVIDEOS_ACTIVITYID = "activityUID";

    public static final String USERVIDEOS_MAP_PERMS = "mapPerms";

    public static final String USERVIDEOS_VIEW_PERMS = "viewPerms";

    public static final String USERVIDEOS_DOWNFLAG = "downFlag";

    public static final String USERVIDEOS_RECOMMEND = "recommend";

    public static final String USERVIDEOS_VDESC = "vdesc";

    public static final String USERVIDEOS_ADDR_BRIEF = "addrbrief";

    public static final String USERVIDEOS_ADDR_DETAIL = "addrdetail";

    public static final String USERVIDEOS_WIDTH = "width";

    public static final String USERVIDEOS_HEIGHT = "height";

    /**
     * Key "comments_json", also used by VIDEO_CARD_COMMENT_JSON; "comments" is a separate key.
     */
    public static final String USERVIDEOS_COMMENT_JSON = "comments_json";

    /********************************************************************************
     * URLCache
     *******************************************************************************/

    public static final String TBL_NAME_URLCACHE = "URLCache";

    /**
     * URLCACHE_ keys: "remote" and "local", also the values of UPLOAD_REMOTEURL/LOCALURL and
     * DOWNLOAD_REMOTEURL/LOCALURL.
     */
    public static final String URLCACHE_REMOTE = "remote";

    public static final String URLCACHE_LOCAL = "local";

    public static final String URLCACHE_TYPE = "type";

    public static final String URLCACHE_USERDATA = "userdata";

    /**
     * Table name is the TBL_NAME_URLCACHE constant above; this is its "time" key.
     */
    public static final String URLCACHE_TIME = "time";

    /********************************************************************************
     * Comment
     *******************************************************************************/

    public static final String TBL_NAME_COMMENT = "Comment";

    /**
     * The COMMENT_ keys are grouped with TBL_NAME_COMMENT.
     */
    public static final String COMMENT_UNION_PRIMARY = "unionPrimary";

    public static final String COMMENT_VIDEO_PUID = "puid";

    public static final String COMMENT_VIDEO_PVER = "pver";

    /**
     * The key is "id", not "_id", so it is separate from the row id names used elsewhere.
     */
    public static final String COMMENT_ID = "id";

    public static final String COMMENT_OWNER_AUID = "owner_auid";

    public static final String COMMENT_OWNER_NICKNAME = "owner_nickname";

    public static final String COMMENT_OWNER_GENDER = "owner_gender";

    public static final String COMMENT_OWNER_LEVEL = "owner_level";

    public static final String COMMENT_OWNER_AVATAR = "owner_avatar";

    public static final String COMMENT_REPLYER_AUID = "replyer_auid";

    public static final String COMMENT_REPLYER_NICKNAME = "replyer_nickname";

    /**
     * "updatetime" here is lowercase, while COMMENT_PUBLISH_TIME just below is camelCase
     * "publishTime".
     */
    public static final String COMMENT_UPDATETIME = "updatetime";

    public static final String COMMENT_CONTENT = "content";

    public static final String COMMENT_PUBLISH_TIME = "publishTime";

    public static final String COMMENT_IS_LIKED = "isLiked";

    public static final String COMMENT_LIKE_COUNT = "likeCount";

    public static final String COMMENT_IS_HOT = "isHot";

    /**
     * camelCase "replyId", separate from the replyer keys above.
     */
    public static final String COMMENT_REPLY_ID = "replyId";

    /********************************************************************************
     * CommentSensitive
     *******************************************************************************/

    public static final String TBL_NAME_COMMENT_SENSITIVE = "CommentSensitive";

    /**
     * The COMMENT_SENSITIVE_ keys are grouped with TBL_NAME_COMMENT_SENSITIVE.
     */
    public static final String COMMENT_SENSITIVE_ID = "_id";

    public static final String COMMENT_SENSITIVE_CONTENT = "content";

    public static final String COMMENT_SENSITIVE_POINT = "point";

    public static final String COMMENT_SENSITIVE_TIME = "time";

    /********************************************************************************
     * MyCreation
     *******************************************************************************/

    public static final String TBL_NAME_MYCREATION = "MyCreation";

    /**
     * The MYCREATION_ keys are grouped with TBL_NAME_MYCREATION.
     */
    public static final String MYCREATION_PUID = "puid";

    public static final String MYCREATION_PVER = "pver";

    /**
     * The constant says PURL but the key is "project_url", the same string as PUBLISH_PROJECT_URL.
     */
    public static final String MYCREATION_PURL = "project_url";

    public static final String MYCREATION_TITLE = "title";

    public static final String MYCREATION_VIDEO_DESC = "video_desc";

    public static final String MYCREATION_EXPORT_URL = "export_url";

    public static final String MYCREATION_PERMISSION = "permission";

    public static final String MYCREATION_ADDRESS = "address";

    /**
     * MYCREATION_PROJECTID and MYCREATION_PUBLISHID hold the key names "projectid" and
     * "publishid".
     */
    public static final String MYCREATION_PROJECTID = "projectid";

    public static final String MYCREATION_PUBLISHID = "publishid";

    public static final String MYCREATION_VIEWURL = "viewURL";

    public static final String MYCREATION_THUMBNAIL = "thumbnail";

    public static final String MYCREATION_DURATION = "duration";

    public static final String MYCREATION_TIME = "time";

    /********************************************************************************
     * Template
     *******************************************************************************/
    public static final String TEMPLATE_ID = "template_id";

    /**
     * The TEMPLATE_ keys, beginning with TEMPLATE_ID ("template_id"), are grouped with
     * TBL_NAME_TEMPLATE further down.
     */
    public static final String TEMPLATE_SCENECODE = "scene_code";

    public static final String TEMPLATE_APP_FLAG = "appFlag";

    public static final String TEMPLATE_POINTS = "points";

    public static final String TEMPLATE_MISSION = "mission";

    /**
     * The key is the short "mresult", also used by TEMPLATE_CARD_MISSION_RESULT.
     */
    public static final String TEMPLATE_MISSION_RESULT = "mresult";

    public static final String TEMPLATE_DELETE_FLAG = "delFlag";

    /**
     * "downFlag" is camelCase and matches USERVIDEOS_DOWNFLAG.
     */
    public static final String TEMPLATE_DOWNLOAD_FLAG = "downFlag";

    public static final String TEMPLATE_CONFIGURE_COUNT = "configureCount";

    public static final String TEMPLATE_FAVORITE = "favorite";

    /**
     * The constant says LAYOUT_FLAG but the key is "layout".
     */
    public static final String TEMPLATE_LAYOUT_FLAG = "layout";

    public static final String TEMPLATE_UPDATETIME = "updatetime";

    public static final String TEMPLATE_LOGO = "logo";

    public static final String TEMPLATE_TITLE = "title";

    public static final String TEMPLATE_EXT_INFO = "extInfo";

    public static final String TEMPLATE_DESCRIPTION = "description";

    /**
     * The key is the short "ver", the same string as TEMPLATE_CARD_TVER and RECOMMEND_APP_VER.
     */
    public static final String TEMPLATE_VERSION = "ver";

    public static final String TEMPLATE_URL = "url";

    public static final String TEMPLATE_ORDERNO = "orderno";

    public static final String TEMPLATE_SUB_ORDERNO = "suborder";

    public static final String TEMPLATE_FROM_TYPE = "from_type";

    /**
     * The ti_ and later pi_ prefixes keep these scene keys distinct from the plain "scene_code" of
     * TEMPLATE_SCENECODE.
     */
    public static final String TEMPLATE_INFO_SCENE_CODE = "ti_scene_code";

    public static final String TEMPLATE_INFO_SCENE_NAME = "ti_scene_name";

    /**
     * TEMPLATE_INFO_ORDERNO and TEMPLATE_ORDERNO both hold "orderno".
     */
    public static final String TEMPLATE_INFO_ORDERNO = "orderno";

    /**
     * The TEMPLATE_CARD_ keys are grouped with TBL_NAME_TEMPLATE_CARD further down.
     */
    public static final String TEMPLATE_CARD_PUBLISHTIME = "publishtime";

    public static final String TEMPLATE_CARD_TTID = "ttid";

    public static final String TEMPLATE_CARD_TCID = "tcid";

    public static final String TEMPLATE_CARD_UPDATETIME = "updatetime";

    public static final String TEMPLATE_CARD_TITLE = "title";

    public static final String TEMPLATE_CARD_INTRO = "intro";

    public static final String TEMPLATE_CARD_AUTHORNAME = "authorname";

    public static final String TEMPLATE_CARD_AUTHORID = "authorid";

    public static final String TEMPLATE_CARD_EVENT = "event";

    public static final String TEMPLATE_CARD_SHOWIMAGE = "showImage";

    /**
     * The constant says DOWNURL but the key is "url"; TEMPLATE_ROLL_DOWNURL uses "downurl", a
     * different key.
     */
    public static final String TEMPLATE_CARD_DOWNURL = "url";

    public static final String TEMPLATE_CARD_TVER = "ver";

    public static final String TEMPLATE_CARD_DURATION = "duration";

    public static final String TEMPLATE_CARD_ICON = "icon";

    public static final String TEMPLATE_CARD_MISSION = "mission";

    public static final String TEMPLATE_CARD_APPMINVER = "appminver";

    public static final String TEMPLATE_CARD_DOWNCOUNT = "downcount";

    public static final String TEMPLATE_CARD_LIKECOUNT = "likecount";

    public static final String TEMPLATE_CARD_PREVIEWTYPE = "previewtype";

    public static final String TEMPLATE_CARD_PREVIEWURL = "previewurl";

    public static final String TEMPLATE_CARD_SIZE = "size";

    public static final String TEMPLATE_CARD_MARK = "mark";

    public static final String TEMPLATE_CARD_SCENE = "scene";

    public static final String TEMPLATE_CARD_LANG = "lang";

    public static final String TEMPLATE_CARD_SCENE_CODE = "scene_code";

    public static final String TEMPLATE_CARD_POINTS = "points";

    public static final String TEMPLATE_CARD_MISSION_RESULT = "mresult";

    /**
     * Table name for the template category group; the TEMPLATE_GATEGORY_ keys follow.
     */
    public static final String TBL_NAME_TEMPLATE_CATEGORY = "TemplateCategory";

    public static final String TEMPLATE_GATEGORY_INTRO = "intro";

    public static final String TEMPLATE_GATEGORY_MARK = "mark";

    public static final String TEMPLATE_GATEGORY_TITLE = "title";

    public static final String TEMPLATE_GATEGORY_APPMINVER = "appminver";

    public static final String TEMPLATE_GATEGORY_ICON = "icon";

    /**
     * The constant says NEWCOUNT but the key is "newqty"; TEMPLATE_GATEGORY_TOTAL is "totalqty".
     */
    public static final String TEMPLATE_GATEGORY_NEWCOUNT = "newqty";

    public static final String TEMPLATE_GATEGORY_TOTAL = "totalqty";

    public static final String TEMPLATE_GATEGORY_LANG = "lang";

    public static final String TEMPLATE_GATEGORY_PUBLISHTIME = "publishtime";

    public static final String TEMPLATE_GATEGORY_UPDATETIME = "updatetime";

    public static final String TEMPLATE_GATEGORY_ORDERNO = "orderno";

    public static final String TEMPLATE_GATEGORY_TCID = "tcid";

    /**
     * Table name for the newer template info group; TEMPLATE_PRICE follows.
     */
    public static final String TBL_NAME_TEMPLATE_INFO_NEW = "TemplateInfoNew";

    public static final String TEMPLATE_PRICE = "price";

    /**
     * Table name for the template scene group; the TEMPLATE_SCENE_ keys follow.
     */
    public static final String TBL_NAME_TEMPLATE_SCENE = "TemplateScene";

    public static final String TEMPLATE_SCENE_CODE = "scene_code";

    public static final String TEMPLATE_SCENE_NAME = "name";

    public static final String TEMPLATE_SCENE_DESC = "desc";

    public static final String TEMPLATE_SCENE_COLOR = "color";

    public static final String TEMPLATE_SCENE_BIGICON = "bigicon";

    /**
     * camelCase "orderNo", unlike the "orderno" of the scene demo and roll groups.
     */
    public static final String TEMPLATE_SCENE_ORDERNO = "orderNo";

    public static final String TEMPLATE_SCENE_IMG_URL = "imgurl";

    public static final String TEMPLATE_SCENE_INSTAGRAM_IMG_LIST = "instagramimglist";

    public static final String TEMPLATE_SCENE_LANG = "lang";

    public static final String TEMPLATE_SCENE_THUMB = "thumb";

    public static final String TEMPLATE_SCENE_NEWCOUNT = "newcount";

    public static final String TEMPLATE_SCENE_PREVIEW_VIDEO = "previewvideo";

    public static final String TEMPLATE_SCENE_TCID = "tcid";

    public static final String TEMPLATE_SCENE_FROMTYPE = "fromtype";

    /**
     * Table name for the base Template group whose TEMPLATE_ keys start at TEMPLATE_ID.
     */
    public static final String TBL_NAME_TEMPLATE = "Template";

    /**
     * Table name for the template roll group; the TEMPLATE_ROLL_ keys follow.
     */
    public static final String TBL_NAME_TEMPLATE_ROLL = "TemplateRoll";

    public static final String TEMPLATE_ROLL_CODE = "code";

    public static final String TEMPLATE_ROLL_TCID = "tcid";

    public static final String TEMPLATE_ROLL_PRICE = "price";

    public static final String TEMPLATE_ROLL_ORDERNO = "orderno";

    public static final String TEMPLATE_ROLL_LANG = "lang";

    public static final String TEMPLATE_ROLL_ENGINEVER = "enginever";

    public static final String TEMPLATE_ROLL_DOWNURL = "downurl";

    public static final String TEMPLATE_ROLL_WORDINFO = "wordinfos";

    public static final String TEMPLATE_ROLL_XYTINFO = "xytinfos";

    /**
     * Table name for the newer package detail group; its pi_ scene keys follow.
     */
    public static final String TBL_NAME_TEMPLATE_PACKAGE_DETAIL_NEW = "TemplatePackageDetailNew";

    public static final String TEMPLATE_PACKAGE_DETAIL_SCENE_CODE = "pi_scene_code";

    public static final String TEMPLATE_PACKAGE_DETAIL_SCENE_NAME = "pi_scene_name";

    public static final String TEMPLATE_PACKAGE_DETAIL_TCID = "tcid";

    public static final String TEMPLATE_PACKAGE_DETAIL_ORDERNO = "orderno";

    public static final String TEMPLATE_PACKAGE_DETAIL_GROUPCODE = "groupcode";

    /**
     * Table name for the template package group; the TEMPLATE_PACKAGE_ keys follow.
     */
    public static final String TBL_NAME_TEMPLATE_PACKAGE = "TemplatePackage";

    public static final String TEMPLATE_PACKAGE_TITLE = "title";

    public static final String TEMPLATE_PACKAGE_DESC = "desc";

    public static final String TEMPLATE_PACKAGE_BANNER = "banner";

    public static final String TEMPLATE_PACKAGE_NEWCOUNT = "newcount";

    public static final String TEMPLATE_PACKAGE_SIZE = "size";

    public static final String TEMPLATE_PACKAGE_LANG = "lang";

    public static final String TEMPLATE_PACKAGE_APPMINVER = "appminver";

    public static final String TEMPLATE_PACKAGE_GROUPCODE = "groupcode";

    public static final String TEMPLATE_PACKAGE_ORDERNO = "orderno";

    public static final String TEMPLATE_PACKAGE_PUBLISHTIME = "publishtime";

    /**
     * "expiredtime" with a "d", unlike MESSAGE_EXPIREDTIME's "expiretime".
     */
    public static final String TEMPLATE_PACKAGE_EXPIREDTIME = "expiredtime";

    public static final String TEMPLATE_PACKAGE_COVER = "cover";

    /**
     * Table name for the template push group; the TEMPLATE_PUSH_ITEM_ keys follow.
     */
    public static final String TBL_NAME_TEMPLATE_PUSH = "TemplatePush";

    public static final String TEMPLATE_PUSH_ITEM_TTID = "ttid";

    public static final String TEMPLATE_PUSH_ITEM_TCID = "tcid";

    public static final String TEMPLATE_PUSH_ITEM_EXPIREDTIME = "expiredtime";

    public static final String TEMPLATE_PUSH_ITEM_PUBLISHTIME = "publishtime";

    public static final String TEMPLATE_PUSH_ITEM_SIZE = "size";

    public static final String TEMPLATE_PUSH_ITEM_DOWNURL = "url";

    public static final String TEMPLATE_PUSH_ITEM_APPMINVER = "appminver";

    public static final String TEMPLATE_PUSH_ITEM_ORDERNO = "orderno";

    public static final String TEMPLATE_PUSH_ITEM_LANG = "lang";

    public static final String TEMPLATE_PUSH_ITEM_UPDATEFLAG = "updateflag";

    /**
     * Table name for the template download group, keyed by the download time plus tcid and ttid.
     */
    public static final String TBL_NAME_TEMPLATE_DOWNLOAD = "TemplateDownload";

    public static final String TEMPLATE_DOWNLOAD_TIME = "downtime";

    public static final String TEMPLATE_DOWNLOAD_TCID = "tcid";

    public static final String TEMPLATE_DOWNLOAD_TTID = "ttid";

    public static final String TBL_NAME_TEMPLATE_CARD = "TemplateCard";

    /**
     * Table name for the scene demo group; the TEMPLATE_SCENE_DEMO_ keys follow.
     */
    public static final String TBL_NAME_TEMPLATE_SCENE_DEMO = "TemplateSceneDemo";

    public static final String TEMPLATE_SCENE_DEMO_ORDERNO = "orderno";

    public static final String TEMPLATE_SCENE_DEMO_ID = "demoid";

    public static final String TEMPLATE_SCENE_DEMO_TITLE = "title";

    public static final String TEMPLATE_SCENE_DEMO_DURATION = "duration";

    public static final String TEMPLATE_SCENE_DEMO_AUTHOR = "author";

    public static final String TEMPLATE_SCENE_DEMO_BACKGROUNDIMG = "backgroundImg";

    public static final String TEMPLATE_SCENE_DEMO_BACKGROUNDCOLOR = "backgroundColor";

    public static final String TEMPLATE_SCENE_DEMO_TEMPLATELIST = "templatelist";

    public static final String TEMPLATE_SCENE_DEMO_PREVIEWTYPE = "previewtype";

    public static final String TEMPLATE_SCENE_DEMO_PREVIEWURL = "previewurl";

    /**
     * View names, kept apart from the table names; getTableUri accepts either kind, since it only
     * appends the string.
     */
    public static final String VIEW_NAME_TEMPLATE_INFO = "TemplateInfoView";

    public static final String VIEW_NAME_TEMPLATE_PACKAGE_DETAIL = "TemplatePackageDetailView";

    /**
     * Table name for push tags, with "static_tag" and "dynamic_tag" keys.
     */
    public static final String TBL_NAME_PUSH_TAG = "PushTag";

    public static final String PUSH_TAG_ID = "_id";

    public static final String PUSH_TAG_STATIC = "static_tag";

    public static final String PUSH_TAG_DYNAMIC = "dynamic_tag";

    /********************************************************************************
     * Clip ref
     *******************************************************************************/

    public static final String TBL_NAME_CLIPREF = "ClipRef";

    /**
     * The CLIPREF_ keys link a project id ("prj_id") to a clip id ("clip_id").
     */
    public static final String CLIPREF_ID = "_id";

    public static final String CLIPREF_PRJID = "prj_id";

    public static final String CLIPREF_CLIPID = "clip_id";

    /********************************************************************************
     * SQLITE_SEQUENCE
     *******************************************************************************/

    public static final String TBL_NAME_SQLITE_SEQUENCE = "sqlite_sequence";

    /**
     * sqlite_sequence is SQLite's own table for AUTOINCREMENT counters, with columns "name" and
     * "seq"; "rowid" is SQLite's implicit row id.
     */
    public static final String SQLITE_SEQUENCE_NAME = "name";

    public static final String SQLITE_SEQUENCE_SEQ = "seq";

    public static final String SQLITE_SEQUENCE_ROW_ID = "rowid";

    /********************************************************************************
     * Upload
     *******************************************************************************/

    public static final String TBL_NAME_UPLOAD = "Upload";

    /**
     * The UPLOAD_ keys are grouped with TBL_NAME_UPLOAD and mirror the DOWNLOAD_ keys name for
     * name.
     */
    public static final String UPLOAD_ID = "_id";

    public static final String UPLOAD_MAINTYPE = "maintype";

    public static final String UPLOAD_SUBTYPE = "subtype";

    public static final String UPLOAD_PRIORITY = "priority";

    public static final String UPLOAD_REMOTEURL = "remote";

    public static final String UPLOAD_LOCALURL = "local";

    public static final String UPLOAD_STATE = "state";

    public static final String UPLOAD_SPEED = "speed";

    /**
     * "current_size" and "total_size" are snake_case; UPLOAD_TOTAL's key is "total_size".
     */
    public static final String UPLOAD_CURRENT_SIZE = "current_size";

    public static final String UPLOAD_TOTAL = "total_size";

    public static final String UPLOAD_TIME = "time";

    public static final String UPLOAD_REASON = "reason";

    /********************************************************************************
     * Download
     *******************************************************************************/

    public static final String TBL_NAME_DOWNLOAD = "Download";

    /**
     * The DOWNLOAD_ keys are grouped with TBL_NAME_DOWNLOAD; DOWNLOAD_USERDATA is the one key
     * without an upload counterpart.
     */
    public static final String DOWNLOAD_ID = "_id";

    public static final String DOWNLOAD_MAINTYPE = "maintype";

    /**
     * DOWNLOAD_UISHOWTYPE holds "maintype", the same string as DOWNLOAD_MAINTYPE, so both
     * constants address one key.
     */
    public static final String DOWNLOAD_UISHOWTYPE = "maintype";

    public static final String DOWNLOAD_SUBTYPE = "subtype";

    public static final String DOWNLOAD_PRIORITY = "priority";

    public static final String DOWNLOAD_REMOTEURL = "remote";

    public static final String DOWNLOAD_LOCALURL = "local";

    public static final String DOWNLOAD_STATE = "state";

    public static final String DOWNLOAD_SPEED = "speed";

    public static final String DOWNLOAD_CURRENT_SIZE = "current_size";

    public static final String DOWNLOAD_TOTAL = "total_size";

    public static final String DOWNLOAD_TIME = "time";

    public static final String DOWNLOAD_REASON = "reason";

    public static final String DOWNLOAD_USERDATA = "userdata";

    /********************************************************************************
     * TBL_NAME_TASK
     *******************************************************************************/
    public static final String TASK_ID = "_id";

    /**
     * The TASK_ keys belong with TBL_NAME_TASK near the top of this class.
     */
    public static final String TASK_STARTTIME = "start_time";

    public static final String TASK_MAIN_TYPE = "main_type";

    public static final String TASK_SUB_TYPE = "sub_type";

    public static final String TASK_USER_DATA = "user_data";

    public static final String TASK_STATE = "state";

    public static final String TASK_SUB_STATE = "sub_state";

    /**
     * Two separate progress keys, "progress_1" and "progress_2".
     */
    public static final String TASK_PROGRESS_1 = "progress_1";

    public static final String TASK_PROGRESS_2 = "progress_2";

    /**
     * Table name for the video show group, with "orderno" and "ordertype" keys.
     */
    public static final String TBL_NAME_VIDEO_SHOW_NEW = "VideoShowNew";

    public static final String VIDEO_SHOW_ORDERNO = "orderno";

    public static final String VIDEO_SHOW_ORDERTYPE = "ordertype";

    /**
     * Table name for the video card group; the VIDEO_CARD_ keys follow.
     */
    public static final String TBL_NAME_VIDEO_CARD = "VideoCard";

    public static final String VIDEO_CARD_PUID = "puid";

    public static final String VIDEO_CARD_PVER = "pver";

    public static final String VIDEO_CARD_COVERURL = "coverURL";

    public static final String VIDEO_CARD_MP4URL = "mp4URL";

    public static final String VIDEO_CARD_S_COVERURL = "s_coverURL";

    public static final String VIDEO_CARD_VIEWURL = "viewURL";

    public static final String VIDEO_CARD_DURATION = "duration";

    public static final String VIDEO_CARD_WIDTH = "width";

    public static final String VIDEO_CARD_HEIGHT = "height";

    public static final String VIDEO_CARD_LIKES = "likes";

    public static final String VIDEO_CARD_PLAYS = "plays";

    public static final String VIDEO_CARD_FORWARDS = "forwards";

    public static final String VIDEO_CARD_COMMENTS = "comments";

    public static final String VIDEO_CARD_TITLE = "title";

    public static final String VIDEO_CARD_VDESC = "vdesc";

    public static final String VIDEO_CARD_AUID = "auid";

    public static final String VIDEO_CARD_NICKNAME = "nickname";

    public static final String VIDEO_CARD_AVATAR = "avatar";

    /**
     * The constant says STUDIO_LEVEL but the key is "level".
     */
    public static final String VIDEO_CARD_STUDIO_LEVEL = "level";

    public static final String VIDEO_CARD_PERMS = "perms";

    public static final String VIDEO_CARD_UPDATETIME = "updatetime";

    /**
     * The stored key is "gpsAccurary", spelled exactly so, and differs from PROJECT_GPS_ACCURACY's
     * "gps_accuracy".
     */
    public static final String VIDEO_CARD_GPS_ACCURACY = "gpsAccurary";

    public static final String VIDEO_CARD_ADDR_BRIEF = "addrbrief";

    public static final String VIDEO_CARD_LATITUDE = "latitude";

    /**
     * VIDEO_CARD_LONGITUDE holds "longtitude", the same string as USERVIDEOS_LONGTITUDE, while
     * VIDEO_CARD_LATITUDE is the regular "latitude".
     */
    public static final String VIDEO_CARD_LONGITUDE = "longtitude";

    public static final String VIDEO_CARD_ADDR_DETAIL = "addrdetail";

    public static final String VIDEO_CARD_ACTIVITYID = "activityUID";

    public static final String VIDEO_CARD_PUBLISHTIME = "publishTime";

    public static final String VIDEO_CARD_CREATETIME = "createTime";

    public static final String VIDEO_CARD_COMMENT_JSON = "comments_json";

    public static final String VIDEO_CARD_MAP_TYPE = "mapType";

    /**
     * View and table names for the video lists; each pairs a "...New" table with a "...View" name.
     */
    public static final String VIEW_NAME_VIDEO_SHOW = "VideoShowView";

    public static final String TBL_NAME_USERS_VIDEOS_NEW = "UsersVideosNew";

    public static final String TBL_NAME_SEARCHED_VIDEOS_NEW = "SearchedVideosNew";

    public static final String VIEW_NAME_SEARCHED_VIDEOS = "SearchedVideosView";

    public static final String TBL_NAME_SEARCHED_USERS = "SearchedUsers";

    public static final String TBL_NAME_RECOMMED_USERS = "RecommendUsers";

    /**
     * The RECOMMEND_USER_ keys reuse UserInfo strings: "owner", "nikename", "isfllowed".
     */
    public static final String RECOMMEND_USER_AUID = "owner";

    public static final String RECOMMEND_USER_NICKNAME = "nikename";

    public static final String RECOMMEND_USER_DESCRIPTION = "description";

    public static final String RECOMMEND_USER_GENDER = "gender";

    public static final String RECOMMEND_USER_LEVEL = "level";

    public static final String RECOMMEND_USER_ISFOLLOWED = "isfllowed";

    public static final String RECOMMEND_USER_PROFILE = "profile";

    public static final String USERS_VIDEOS_RECOMMEND = "recommend";

    public static final String USERS_VIDEOS_FOLLOWED = "followed";

    /**
     * SEARCH_AUDIO_KEY_WORD is "keyword" and SEARCH_VIDEO_KEY_WORDS is "keyWords": two different
     * keys.
     */
    public static final String SEARCH_AUDIO_KEY_WORD = "keyword";

    public static final String SEARCH_VIDEO_KEY_WORDS = "keyWords";

    /**
     * The SEARCH_USER_ keys are camelCase, unlike the User group's keys.
     */
    public static final String SEARCH_USER_AUID = "auid";

    public static final String SEARCH_USER_NICKNAME = "nickName";

    public static final String SEARCH_USER_AVATAR = "profileImageUrl";

    public static final String SEARCH_USER_GENDER = "gender";

    /**
     * The constant says LEVEL but the key is "studiograde".
     */
    public static final String SEARCH_USER_LEVEL = "studiograde";

    public static final String SEARCH_USER_DESC = "desc";

    public static final String SEARCH_USER_FOLLOW_COUNT = "followCount";

    public static final String SEARCH_USER_FANS_COUNT = "fansCount";

    public static final String SEARCH_USER_IS_FOLLOWED = "isFollowed";

    public static final String VIDEO_QUERYTYPE = "querytype";

    public static final String VIEW_NAME_VIDEO_DETAIL = "VideoDetailView";

    public static final String VIDEO_DETAIL_FOLLOWS = "follows";

    public static final String VIDEO_DETAIL_FANS = "fans";

    public static final String VIDEO_DETAIL_FOLLOWED_FLAG = "followFlag";

    public static final String VIEW_NAME_USERS_VIDEOS = "UsersVideosView";

    public static final String TBL_NAME_VIDEO_DETAIL_NEW = "VideoDetailNew";

    /**
     * Table name for the video review group; the REVIEW_VIDEO_ keys follow in lowercase ("mp4url",
     * "viewurl").
     */
    public static final String TBL_NAME_VIDEO_REVIEWS = "VideoReviews";

    public static final String REVIEW_VIDEO_PUID = "puid";

    public static final String REVIEW_VIDEO_PVER = "pver";

    public static final String REVIEW_VIDEO_MP4URL = "mp4url";

    public static final String REVIEW_VIDEO_VIEWURL = "viewurl";

    public static final String REVIEW_VIDEO_TITLE = "title";

    public static final String REVIEW_VIDEO_DESC = "desc";

    public static final String REVIEW_VIDEO_COVER = "cover";

    public static final String REVIEW_VIDEO_DURATION = "duration";

    public static final String REVIEW_VIDEO_WIDTH = "width";

    public static final String REVIEW_VIDEO_HEIGHT = "height";

    public static final String REVIEW_VIDEO_PUBLISHTIME = "publishtime";

    public static final String REVIEW_VIDEO_RESULT = "result";

    public static final String REVIEW_VIDEO_QUERYTIME = "querytime";

    /**
     * The VIDEO_REPORT_ keys all carry the "report_" prefix.
     */
    public static final String VIDEO_REPORT_AUID = "report_auid";

    public static final String VIDEO_REPORT_PUID = "report_puid";

    public static final String VIDEO_REPORT_PVER = "report_pver";

    public static final String VIDEO_REPORT_TYPE = "report_type";

    public static final String VIDEO_REPORT_CONTACT = "report_contact";

    public static final String VIDEO_REPORT_DESC = "report_desc";

    public static final String VIDEO_REPORT_REASON = "report_reason";

    public static final String TBL_NAME_LBS_VIDEOS_NEW = "LBSVideosNew";

    /**
     * Table name for the base music group; the MUSIC_ keys follow.
     */
    public static final String TBL_NAME_MUSIC_BASE = "MusicBase";

    public static final String MUSIC_ID = "_id";

    public static final String MUSIC_NAME = "name";

    /**
     * The key is spelled "auther", exactly as stored.
     */
    public static final String MUSIC_AUTHER = "auther";

    public static final String MUSIC_ALBUM = "album";

    public static final String MUSIC_AUDIO_URL = "audioUrl";

    public static final String MUSIC_COVER_URL = "coverUrl";

    public static final String MUSIC_LOCAL_PATH = "localPath";

    public static final String MUSIC_DOWNLOAD_TIME = "downloadTime";

    /**
     * The constant says FLAG but the key is "newFlag", the same string as CATEGORY_MUSIC_NEWFLAG.
     */
    public static final String MUSIC_FLAG = "newFlag";

    public static final String TBL_NAME_CATEGORY_MUSIC = "CategoryMusic";

    public static final String TBL_NAME_MUSIC_CATEGORY = "MusicCategory";

    public static final String TBL_NAME_RECOMMEND_MUSIC = "RecommendMusic";

    /**
     * CATEGORY_MUSIC_ID and RECOMMEND_MUSIC_ID are both "musicId"; CATEGORY_MUSIC_CLASSID and
     * MUSIC_CATEGORY_ID are both "classId".
     */
    public static final String CATEGORY_MUSIC_ID = "musicId";

    public static final String CATEGORY_MUSIC_CLASSID = "classId";
    public static final String CATEGORY_MUSIC_ORDERNO = "orderno";
    public static final String CATEGORY_MUSIC_NEWFLAG = "newFlag";

    public static final String CATEGORY_MUSIC_CALLER = "caller";

    public static final String MUSIC_CATEGORY_ID = "classId";

    public static final String MUSIC_CATEGORY_NAME = "className";

    public static final String MUSIC_CATEGORY_COVER = "cover";

    /**
     * camelCase "orderNo" here, but CATEGORY_MUSIC_ORDERNO and RECOMMEND_MUSIC_ORDERNO use
     * "orderno".
     */
    public static final String MUSIC_CATEGORY_ORDERNO = "orderNo";

    public static final String VIEW_NAME_CATEGORY_MUSIC = "CategoryMusicView";

    public static final String VIEW_NAME_RECOMMEND_MUSIC = "RecommendMusicView";

    public static final String RECOMMEND_MUSIC_ID = "musicId";

    public static final String RECOMMEND_MUSIC_CALLER = "caller";

    public static final String RECOMMEND_MUSIC_ORDERNO = "orderno";

    /**
     * Table name for the recommended user video group; its "owner" key matches
     * RECOMMEND_USER_AUID.
     */
    public static final String TBL_NAME_RECOMMEND_USER_VIDEO = "RecommendUserVideo";

    public static final String RECOMMEND_USER_VIDEO_AUID = "owner";

    public static final String RECOMMEND_USER_VIDEO_COVERURL = "coverURL";

    public static final String RECOMMEND_USER_VIDEO_WIDTH = "width";

    public static final String RECOMMEND_USER_VIDEO_HEIGHT = "height";

    /**
     * Table and view names for activity video lists; the ACTIVITY_VIDEOLIST_ keys follow.
     */
    public static final String TBL_NAME_ACTIVITY_VIDEOLIST_NEW = "ActivityVideoNew";

    public static final String VIEW_NAME_ACTIVITY_VIDEOLIST = "ActivityVideoView";

    public static final String ACTIVITY_VIDEOLIST_ACTIVITYID = "activityID";

    public static final String ACTIVITY_VIDEOLIST_ACTIVITYTYPE = "activityType";

    public static final String ACTIVITY_VIDEOLIST_FLAG = "flag";

    /**
     * The key is "orderNO" with both letters capitalised, unlike the "orderNo" of
     * ACTIVITY_HOTEVENT_ORDERNO.
     */
    public static final String ACTIVITY_VIDEOLIST_ORDERNO = "orderNO";

    public static final String ACTIVITY_VIDEOLIST_ORDERTYPE = "orderType";

    /**
     * The ACTIVITY_LIST_ keys; ACTIVITY_LIST_ID is the row id "_id".
     */
    public static final String ACTIVITY_LIST_ID = "_id";

    public static final String ACTIVITY_LIST_ACTIVITYID = "activityID";

    public static final String ACTIVITY_LIST_TITLE = "title";

    public static final String ACTIVITY_LIST_THUMBNAILURL = "thumbnailURL";

    public static final String ACTIVITY_LIST_BANNERURL = "bannerURL";

    public static final String ACTIVITY_LIST_BANNER_TODO_TYPE = "banner_todo_type";

    public static final String ACTIVITY_LIST_BANNER_TODO_CONTENT = "banner_todo_content";

    public static final String ACTIVITY_LIST_DESCURL = "descURL";

    public static final String ACTIVITY_LIST_DESCTEXT = "descText";

    public static final String ACTIVITY_LIST_STARTTIME = "startTime";

    public static final String ACTIVITY_LIST_ENDTIME = "endTime";

    public static final String ACTIVITY_LIST_JOINCOUNT = "joinCount";

    public static final String ACTIVITY_LIST_VIDEOCOUNT = "videoCount";

    public static final String ACTIVITY_LIST_AWARDURL = "awardURL";

    /**
     * The ACTIVITY_HOTEVENT_ keys are grouped with TBL_NAME_ACTIVITY_HOTEVENT below.
     */
    public static final String ACTIVITY_HOTEVENT_ID = "_id";

    public static final String ACTIVITY_HOTEVENT_ACTIVITYID = "activityID";

    public static final String ACTIVITY_HOTEVENT_EVENTTITLE = "eventTitle";

    public static final String ACTIVITY_HOTEVENT_ORDERNO = "orderNo";

    public static final String ACTIVITY_HOTEVENT_VIDEOCOUNT = "videoCount";

    /**
     * The ACTIVITY_JOIN_ keys are grouped with TBL_NAME_ACTIVITY_JOIN_DETAIL below.
     */
    public static final String ACTIVITY_JOIN_ID = "_id";

    public static final String ACTIVITY_JOIN_ACTIVITYID = "activityID";

    public static final String ACTIVITY_JOIN_EVENTTITLE = "eventTitle";

    public static final String ACTIVITY_JOIN_TEMPLATES = "templates";

    public static final String ACTIVITY_JOIN_SNSINFO = "snsInfo";

    public static final String TBL_NAME_ACTIVITY_JOIN_DETAIL = "ActivityJoinDetail";

    public static final String TBL_NAME_ACTIVITY_HOTEVENT = "ActivityHotEvent";

    public static final String VIEW_NAME_LBS_VIDEOS = "LBSVideosView";

    public static final String TBL_NAME_RAW_JOIN = "RawJoin";

    /**
     * The key "ti_groupcode" uses the ti_ prefix of the template info scene keys.
     */
    public static final String ACTIVITY_LIST_TEMPLATE_GROUPCODE = "ti_groupcode";

    public static final String VIDEO_LBS_VDISTANCE = "vdistance";

    /**
     * The AD_INFO_ keys are grouped with TBL_NAME_AD_INFO.
     */
    public static final String AD_INFO_POSITION = "position";

    public static final String AD_INFO_LANGUAGE = "language";

    public static final String AD_INFO_PARAM_ARRAY = "paramArray";

    public static final String AD_INFO_ORDERNO = "orderno";

    public static final String TBL_NAME_AD_INFO = "AdInfo";

    public static final String TBL_NAME_INSIDE_DB_CLOSE = "Inside_Close";

    public static final String TBL_NAME_INSIDE_DB_BACKUP = "Inside_Backup";

    /**
     * The DYNAMIC_FEATURE_ keys are grouped with TBL_NAME_DYNAMIC_FEATURE.
     */
    public static final String DYNAMIC_FEATURE_TYPE = "type";

    public static final String DYNAMIC_FEATURE_TITLE = "title";

    public static final String DYNAMIC_FEATURE_OBJ = "obj";

    public static final String DYNAMIC_FEATURE_ORDERNO = "orderno";

    public static final String DYNAMIC_FEATURE_ID = "_id";

    public static final String TBL_NAME_DYNAMIC_FEATURE = "DynamicFeature";

    public static final String LOCATION_ITEM_BRIEF = "brief";

    public static final String LOCATION_ITEM_DETAIL = "detail";

    public static final String LOCATION_ITEM_LATITUDE = "latitude";

    public static final String LOCATION_ITEM_LONGITUDE = "longitude";

    public static final String LOCATION_ITEM_QUERY = "query";

    public static final String ACTIVITY_LIST_TODO_TYPE = "todo_type";

    public static final String ACTIVITY_LIST_TODO_CONTENT = "todo_content";

    public static final String BANNER_PAGE_TODO_TYPE = "todo_type";

    public static final String BANNER_PAGE_TODO_CONTENT = "todo_content";

    public static final String ACTIVITY_JOIN_TODO_TYPE = "todo_type";

    public static final String ACTIVITY_JOIN_TODO_CONTENT = "todo_content";

    public static final String ACTIVITY_LIST_PRIZE_STATE = "prizeState";

    public static final String VIEW_NAME_LIKED_VIDEO = "LikedVideoView";

    /**
     * Table name for the chat contact group; the CHAT_CONTACT_ keys follow directly.
     */
    public static final String TBL_NAME_CHAT_CONTACT = "ChatContact";
    public static final String CHAT_CONTACT_EXTRAS = "extras";
    public static final String CHAT_CONTACT_USERID = "userid";
    public static final String CHAT_CONTACT_UPDATETIME = "updatetime";
    public static final String CHAT_CONTACT_UPDATEFLAG = "updateflag";
    public static final String CHAT_CONTACT_FLAG = "flag";
    public static final String CHAT_CONTACT_FOLLOW_FLAG = "followflag";
    public static final String CHAT_CONTACT_AVATAR = "avatar";
    public static final String CHAT_CONTACT_NICKNAME = "nickname";
    public static final String CHAT_CONTACT_LEVEL = "level";

    /**
     * The COMMODITY_INFO_ keys are grouped with TBL_NAME_COMMODITY.
     */
    public static final String COMMODITY_INFO_COUNTRY = "country";
    public static final String COMMODITY_INFO_CURRENT_PRICE = "currentPrice";
    public static final String COMMODITY_INFO_CURRENCYCODE = "currencyCode";
    public static final String COMMODITY_INFO_ORIGINAL_PRICE = "originalPrice";
    public static final String COMMODITY_INFO_START_TIME = "startTime";
    public static final String COMMODITY_INFO_ID = "commodityId";
    public static final String COMMODITY_INFO_NAME = "commodityName";
    public static final String COMMODITY_INFO_DESCRIPTION = "description";
    public static final String COMMODITY_INFO_END_TIME = "endTime";
    public static final String COMMODITY_INFO_DISCOUNT = "discount";

    public static final String TBL_NAME_COMMODITY = "Commodity";

    /**
     * The SPLASH_ITEM_ keys are grouped with TBL_NAME_SPLASH.
     */
    public static final String SPLASH_ITEM_ID = "_id";
    public static final String SPLASH_ITEM_LANG = "lang";
    public static final String SPLASH_ITEM_STAY_TIME = "staytime";
    /**
     * SPLASH_ITEM_DATE_EXPIRED is "expired" and SPLASH_ITEM_EXPIRED_TIME is "expiretime": two
     * separate keys.
     */
    public static final String SPLASH_ITEM_DATE_EXPIRED = "expired";
    public static final String SPLASH_ITEM_TITLE = "title";
    /**
     * The key is "publistime", spelled exactly so, unlike the "publishtime" of other groups.
     */
    public static final String SPLASH_ITEM_PUBLISH_TIME = "publistime";
    public static final String SPLASH_ITEM_URL = "imgurl";
    public static final String SPLASH_ITEM_VIEWCOUNT = "viewcount";
    public static final String SPLASH_ITEM_EVENTCODE = "eventcode";
    public static final String SPLASH_ITEM_EVENTPARAM = "eventparameter";
    public static final String SPLASH_ITEM_EXPIRED_TIME = "expiretime";

    public static final String TBL_NAME_SPLASH = "Splash";

    /**
     * The RECOMMEND_APP_ keys are grouped with TBL_NAME_RECOMMEND_APP ("AppRecommend").
     */
    public static final String RECOMMEND_APP_ID = "_id";
    public static final String RECOMMEND_APP_TYPE = "type";
    public static final String RECOMMEND_APP_LABEL = "label";
    public static final String RECOMMEND_APP_PUBLISHTIME = "publishtime";
    public static final String RECOMMEND_APP_EXPIREDTIME = "expiretime";
    public static final String RECOMMEND_APP_ICON = "icon";
    public static final String RECOMMEND_APP_DESC = "desc";
    public static final String RECOMMEND_APP_TITLE = "title";
    public static final String RECOMMEND_APP_URL = "url";
    public static final String RECOMMEND_APP_VER = "ver";
    public static final String RECOMMEND_APP_SIZE = "size";
    public static final String RECOMMEND_APP_DOWNCOUNT = "downcount";
    public static final String TBL_NAME_RECOMMEND_APP = "AppRecommend";

    public static final String ACTIVITY_LIST_FLAG = "flag";

    /**
     * The key is "invisiable", spelled exactly so.
     */
    public static final String ACTIVITY_LIST_INVISIABLE_FLAG = "invisiable";

    public static final String VIDEO_LIKES_COUNT = "likes_count";

    public static final String VIDEO_VIEWERS_COUNT = "viewers_count";

    /**
     * The key is "comments_counts" with a trailing s, unlike "likes_count" and "viewers_count".
     */
    public static final String VIDEO_COMMENTS_COUNT = "comments_counts";

    public static final String VIDEO_TEMPLATEINFO = "templateinfo";

    public static final String VIDEO_CITY = "city";

    public static final String VIDEO_CATEGORY = "category";

    public static final String VIDEO_STUDIO_NAME = "studio_name";

    public static final String VIDEO_STUDIO_LOGO = "studio_logo";

    public static final String VIDEO_TAG = "tag";

    /**
     * The PUBLISH_ keys, with PUBLISH_ID ("_id"), are grouped with TBL_NAME_PUBLISH.
     */
    public static final String PUBLISH_ID = "_id";

    public static final String PUBLISH_PROJECT_TITLE = "project_title";

    public static final String PUBLISH_PROJECT_VERSION = "project_version";

    public static final String PUBLISH_PROJECT_PUID = "project_puid";

    public static final String PUBLISH_PROJECT_URL = "project_url";

    public static final String PUBLISH_ACTIVITY_EVENT = "activityEvent";

    public static final String PUBLISH_ACTIVITY_UID = "activityUID";

    public static final String PUBLISH_CATEGORY = "category";

    public static final String PUBLISH_FLAG_INTERNAL = "internal_flag";

    public static final String PUBLISH_FRIENDS = "friends";

    public static final String PUBLISH_PERMISSION = "permission";

    public static final String PUBLISH_PUBLISHDELAY = "publish_delay";

    public static final String PUBLISH_RELEASE_FLAG = "release_flag";

    public static final String PUBLISH_SHAREFLAG_MASK = "share_flag_mask";

    public static final String PUBLISH_SHOOTTIME = "shoot_time";

    public static final String PUBLISH_TAG = "tag";

    /**
     * The key is "upload_persistance", spelled exactly so.
     */
    public static final String PUBLISH_UPLOAD_PERSISTANCE = "upload_persistance";

    public static final String PUBLISH_VIDEO_DESC = "video_desc";

    public static final String PUBLISH_VIDEO_ADDRESS = "video_address";

    public static final String PUBLISH_VIDEO_ADDRESS_DETAIL = "video_address_detail";

    public static final String PUBLISH_STUDIO_NAME = "studio_name";

    public static final String PUBLISH_VIDEO_VUID = "video_vuid";

    public static final String PUBLISH_VIDEO_LOCAL_URL = "video_local_url";

    public static final String PUBLISH_VIDEO_LATITUDE = "video_latitude";

    public static final String PUBLISH_VIDEO_LONGITUDE = "video_longitude";

    public static final String PUBLISH_VIDEO_GPS_ACCURACY = "video_gps_accuracy";

    public static final String PUBLISH_VIDEO_REMOTE_URL = "video_remote_url";

    public static final String PUBLISH_VIDEO_SINA_PAGE_URL = "video_sina_page_url";

    public static final String PUBLISH_VIDEO_SINA_WEIBO_ID = "video_sina_weibo_id";

    public static final String PUBLISH_VIDEO_XY_PAGE_URL = "video_xy_page_url";

    public static final String PUBLISH_VIDEO_THUMB_LOCAL_URL = "video_thumbnail_local_url";

    public static final String PUBLISH_VIDEO_THUMB_LOCAL_BIG = "video_thumbnail_big";

    public static final String PUBLISH_VIDEO_THUMB_REMOTE_URL = "video_thumbnail_remote_url";

    /**
     * The constant says TUID but the key is "video_thumbnail_vuid".
     */
    public static final String PUBLISH_VIDEO_THUMB_TUID = "video_thumbnail_vuid";

    public static final String PUBLISH_VIDEO_POSTER_LOCAL_URL = "video_poster_local_url";

    public static final String PUBLISH_VIDEO_POSTER_REMOTE_URL = "video_poster_remote_url";

    public static final String PUBLISH_VIDEO_DURATION = "video_duration";

    public static final String PUBLISH_VIDEO_FILE_UPLOAD_URL = "video_file_upload_url";

    /**
     * Holds only the key name "video_file_upload_token", not a token value.
     */
    public static final String PUBLISH_VIDEO_FILE_UPLOAD_TOKEN = "video_file_upload_token";

    public static final String PUBLISH_VIDEO_FILE_TOKEN_TIME = "video_file_token_time";

    public static final String PUBLISH_STARTTIME = "publish_starttime";

    public static final String TBL_NAME_PUBLISH = "Publish";

    public static final String PUBLISH_MODIFYTIME = "modify_time";

    /********************************************************************************
     * Share
     *******************************************************************************/

    public static final String TBL_NAME_SHARE = "Share";

    /**
     * The SHARE_ keys are grouped with TBL_NAME_SHARE; SHARE_PUBLISH_ID "publishid" matches
     * MYCREATION_PUBLISHID.
     */
    public static final String SHARE_ID = "_id";

    public static final String SHARE_PUBLISH_ID = "publishid";

    public static final String SHARE_SNS_TYPE = "snstype";

    public static final String SHARE_SNS_SHAREID = "shareid";

    public static final String SHARE_SHARE_UID = "uid";

    public static final String SHARE_SHARE_URL = "url";

    public static final String SHARE_SHARE_STATE = "state";

    public static final String SHARE_SHARE_REASON = "reason";

    public static final String SHARE_SHARE_MISC = "misc";

    public static final String SHARE_TASKTYPE = "tasktype";

    public static final String SHARE_TASKSTEP = "taskstep";

    public static final String SHARE_TASK_RETRYCOUNT = "retry";

    public static final String SHARE_TASK_TIMESTAMP = "timestamp";

    /********************************************************************************
     * SNS
     *******************************************************************************/

    public static final String TBL_NAME_SNS = "SNS";

    /**
     * The SNS_ keys are grouped with TBL_NAME_SNS.
     */
    public static final String SNS_ID = "_id";

    public static final String SNS_TYPE = "type";

    public static final String SNS_UID = "uid";

    public static final String SNS_NAME = "name";

    /**
     * Holds only the key name "pwd", not a password.
     */
    public static final String SNS_PASSWORD = "pwd";

    public static final String SNS_NICKNAME = "nickname";

    public static final String SNS_AVATAR = "avatar";

    public static final String SNS_GENDER = "gender";

    public static final String SNS_ACCESSTOKEN = "accesstoken";

    public static final String SNS_EXPIREDTIME = "expiredtime";

    public static final String SNS_BIND_FLAG = "bindflag";

    public static final String SNS_UPDATETIME = "updatetime";

    public static final String TBL_NAME_SOCIAL_ACCOUNT = "SocialAccount";

    /**
     * ACCOUNT_ keys for the social account group; "path" holds the account's work path.
     */
    public static final String ACCOUNT_WORKPATH = "path";
    public static final String ACCOUNT_UID = "uid";
    public static final String ACCOUNT_NAME = "name";
    public static final String ACCOUNT_TYPE = "type";

    /**
     * The PRIVATE_ tables are separate table names from Clip, ClipRef and Project; getTableUri
     * caches each under its own name.
     */
    public static final String TBL_NAME_CLIP_PRIVATE = "PRIVATE_Clip";

    public static final String TBL_NAME_CLIPREF_PRIVATE = "PRIVATE_ClipRef";

    public static final String TBL_NAME_PROJECT_PRIVATE = "PRIVATE_Project";

    /**
     * The LOCATION_INFO_ keys are grouped with TBL_NAME_LOCATION_INFO.
     */
    public static final String LOCATION_INFO_AREA_ID = "area_id";
    public static final String LOCATION_INFO_AREA = "area";
    public static final String LOCATION_INFO_LONGITUDE = "longitude";
    public static final String LOCATION_INFO_LATITUDE = "latitude";
    public static final String LOCATION_INFO_COUNTRY_ID = "country_id";
    public static final String LOCATION_INFO_COUNTRY = "country";
    public static final String LOCATION_INFO_CITY = "city";
    public static final String LOCATION_INFO_IP = "ip";

    public static final String TBL_NAME_LOCATION_INFO = "LocationInfo";

    /**
     * MAIN_PAGE_, BANNER_PAGE_ and ACTIVITY_PAGE_ repeat the same key strings; the table name
     * chosen decides which store they apply to.
     */
    public static final String MAIN_PAGE_ID = "_id";
    public static final String MAIN_PAGE_PAGETYPE = "page_type";
    public static final String MAIN_PAGE_CONTENT_TYPE = "content_type";
    public static final String MAIN_PAGE_CONTENT_URL = "content_url";
    public static final String MAIN_PAGE_CONTENT_TITLE = "content_title";
    public static final String MAIN_PAGE_TODO_TYPE = "todo_type";
    public static final String MAIN_PAGE_TODO_CONTENT = "todo_content";
    public static final String MAIN_PAGE_ORDERNO = "orderNo";

    public static final String BANNER_PAGE_ID = "_id";
    public static final String BANNER_PAGE_PAGETYPE = "page_type";
    public static final String BANNER_PAGE_CONTENT_TYPE = "content_type";
    public static final String BANNER_PAGE_CONTENT_URL = "content_url";
    public static final String BANNER_PAGE_CONTENT_TITLE = "content_title";
    public static final String BANNER_PAGE_ORDERNO = "orderNo";
    /**
     * The only banner page key with no main page counterpart.
     */
    public static final String BANNER_PAGE_DETAIL_MODULE = "detail_module";

    public static final String ACTIVITY_PAGE_ID = "_id";
    public static final String ACTIVITY_PAGE_PAGETYPE = "page_type";
    public static final String ACTIVITY_PAGE_CONTENT_TYPE = "content_type";
    public static final String ACTIVITY_PAGE_CONTENT_URL = "content_url";
    public static final String ACTIVITY_PAGE_CONTENT_TITLE = "content_title";
    public static final String ACTIVITY_PAGE_TODO_TYPE = "todo_type";
    public static final String ACTIVITY_PAGE_TODO_CONTENT = "todo_content";
    public static final String ACTIVITY_PAGE_ORDERNO = "orderNo";

    public static final String TBL_NAME_MAIN_PAGE = "MainPage";

    public static final String TBL_NAME_ACTIVITY_LIST = "ActivityList";

    public static final String TBL_NAME_BANNER_PAGE = "BannerPage";

    public static final String TBL_NAME_ACTIVITY_PAGE = "ActivityPage";

    public static final String TBL_NAME_TEMPLATE_FAVORITE = "TemplateFavorite";

    public static final String PUBLISH_SHAREFLAG = "share_flag";

    public static final String ACTIVITY_LIST_ACTIVITY_TYPE = "activityType";

    public static final String ACTIVITY_LIST_ACTIVITY_ORDERTYPE = "orderType";

    public static final String ACTIVITY_VIDEOLIST_TOP_FLAG = "topFlag";

    public static final String TBL_NAME_MEDIA_ITEM = "MediaItem";

    /**
     * These values are the same strings as Android's MediaStore column names "_id", "_data",
     * "title", "mime_type", "date_added" and so on, so rows from MediaStore queries line up with
     * them by name.
     */
    public static final String MEDIA_ITEM_ID = "_id";
    public static final String MEDIA_ITEM_DATA = "_data";
    public static final String MEDIA_ITEM_TITLE = "title";
    public static final String MEDIA_ITEM_MIME_TYPE = "mime_type";
    public static final String MEDIA_ITEM_DATE_ADDED = "date_added";
    public static final String MEDIA_ITEM_DATE_MODIFIED = "date_modified";
    public static final String MEDIA_ITEM_ARTIST = "artist";
    public static final String MEDIA_ITEM_DURATION = "duration";
    public static final String MEDIA_ITEM_WIDTH = "width";
    public static final String MEDIA_ITEM_HEIGHT = "height";
    /**
     * "flag", "from_type" and "misc" are not MediaStore names; they are this group's own keys.
     */
    public static final String MEDIA_ITEM_FLAG = "flag";
    public static final String MEDIA_ITEM_FROM_TYPE = "from_type";
    public static final String MEDIA_ITEM_MISC = "misc";

    public static final String MUSIC_DURATION = "duration";

    public static final String VIDEO_REQUEST_TIME = "requestTime";

    public static final String VIDEO_REQUEST_CALLER = "caller";

    /**
     * Table name for the music added history group; its keys follow directly.
     */
    public static final String TBL_NAME_MUSIC_ADDED_HISTORY = "MusicAddedHistory";
    public static final String MUSIC_ADDED_ID = "_id";
    public static final String MUSIC_ADDED_ORDERNO = "orderno";
    public static final String MUSIC_ADDED_FILEPATH = "filepath";
    public static final String MUSIC_ADDED_FILETITLE = "filetitle";
    /**
     * Separate "startposition" and "stopposition" keys.
     */
    public static final String MUSIC_ADDED_START_POSITION = "startposition";
    public static final String MUSIC_ADDED_STOP_POSITION = "stopposition";
    public static final String MUSIC_ADDED_LIKECOUNT = "likecount";

    /**
     * The VIDEO_ keys here use snake_case "publish_time" and "create_time", unlike the camelCase
     * "publishTime" in VideoCard.
     */
    public static final String VIDEO_GEO = "geo";

    public static final String VIDEO_PUBLISHTIME = "publish_time";

    public static final String VIDEO_THUMBNAIL_URL = "thumbnail";

    public static final String VIDEO_UPDATETIME = "updatetime";

    public static final String VIDEO_TITLE = "title";

    public static final String VIDEO_CREATETIME = "create_time";

    public static final String VIDEO_DESCRIPTION = "description";

    public static final String VIDEO_ID = "_id";

    public static final String VIDEO_DURATION = "duration";

    public static final String VIDEO_HEIGHT = "height";

    public static final String VIDEO_WIDTH = "width";

    public static final String VIDEO_URL = "url";

    public static final String VIDEO_POINTS = "points";

    /**
     * Table name for the black list group; its BLACK_LIST_ keys follow.
     */
    public static final String TBL_NAME_BLACK_LIST = "BlackList";

    public static final String BLACK_LIST_AUID = "auid";
    /**
     * "nikename" as in UserInfo, and the avatar key is "logo".
     */
    public static final String BLACK_LIST_NICKNAME = "nikename";
    public static final String BLACK_LIST_LEVEL = "level";
    public static final String BLACK_LIST_AVATAR = "logo";
    public static final String BLACK_LIST_GENDER = "gender";
    public static final String BLACK_LIST_DESC = "desc";
    public static final String BLACK_LIST_UPDATEFLAG = "updateflag";

}
