/*
 * Declares the string keys under which settings are saved in CommonPref. As interface fields they
 * are implicitly public static final constants. Most keys store under their own uppercase name,
 * but some camera and upload keys use lowercase strings, and one stores under a string unlike its
 * constant name. So every read and write must go through the constant rather than a retyped name,
 * or it will hit a different entry.
 */
package com.garvato.core;

/**
 * @see com.yy.mobile.util.pref.CommonPref
 */
public interface PrefKeys {
    String PREF_SVC_SETTING = "PREF_SVC_SETTING";

    /**
     * 采集录像相关设置
     */
    String PRE_CAMERA_RECORD_CUSTOM_LONGITUDE = "PRE_CAMERA_RECORD_CUSTOM_LONGITUDE";
    /**
     * This key pairs with the longitude key above. Unlike the later camera recording keys, both
     * store under uppercase strings, so the two groups do not share one naming scheme.
     */
    String PRE_CAMERA_RECORD_CUSTOM_LATITUDE = "PRE_CAMERA_RECORD_CUSTOM_LATITUDE";

    String PREF_PUSH_SETTING = "PREF_PUSH_SETTING";
    /**
     * EnvUriSetting.getUriSetting reads this as an int ordinal into EnvUriSetting.values(), but
     * only in debuggable builds. A missing or out-of-range value yields Product, so reordering the
     * enum changes what existing saved numbers mean.
     */
    String PREF_URI_SETTING = "PREF_URI_SETTING";
    String PREF_COMBO_SETTING = "PREF_COMBO_SETTING";

    String PREF_TURNTABLE_SETTING = "PREF_TURNTABLE_SETTING";
    String PREF_WEB_SETTING = "PREF_WEB_SETTING";
    /**
     *  ==============================移动直播的码率（KB）、分辨率及屏幕旋转==========================================
     */

    /****  设置此值时，最好码率最小值的两倍大于等于最大值，即最小值/最大值必须>=0.5
     * 否则会对码率做补偿处理，dYNC_MAX(KBPS) = 2 * dYNC_MIN(KBPS);
     * 否则会产生直播卡顿。
     */
    String PRE_MOBILE_LIVE_BIT_RATE_MIN = "PRE_MOBILE_LIVE_BIT_RATE_MIN"; //动态码率最小值   dYNC_MIN(KBPS)
    /**
     * Worked case of the rule above: a minimum of 400 and a maximum of 1000 give a ratio of 0.4.
     * That is below 0.5, so the note says the maximum is compensated to 2 × 400 = 800.
     */
    String PRE_MOBILE_LIVE_BIT_RATE_MAX = "PRE_MOBILE_LIVE_BIT_RATE_MAX"; //动态码率最大值   dYNC_MAX(KBPS)

    /**
     * The width and height keys are separate entries, so a resolution is only complete when both
     * have been saved.
     */
    String PRE_MOBILE_LIVE_REVOLUTION_WIDTH = "PRE_MOBILE_LIVE_REVOLUTION_WIDTH";   //分辨率   宽
    String PRE_MOBILE_LIVE_REVOLUTION_HEIGHT = "PRE_MOBILE_LIVE_REVOLUTION_HEIGHT"; //分辨率   高
    String PRE_MOBILE_LIVE_FRAME_RATE = "PRE_MOBILE_LIVE_FRAME_RATE";               //帧率    FRAME_RATE(fps)
    String PRE_MOBILE_LIVE_VIDEO_ENCODE_PRESET = "PRE_MOBILE_LIVE_VIDEO_ENCODE_PRESET"; //视频编码 质量模式

    String PRE_MOBILE_LIVE_BEAUTY_FILTER_TIPS_FRAME_RATE = "PRE_MOBILE_LIVE_BEAUTY_FILTER_TIPS_FRAME_RATE";

    // 录像码率，kbps
    String PRE_CAMERA_RECORD_BIT_RATE = "pre_camera_record_bit_rate";
    //录像帧率
    String PRE_CAMERA_RECORD_FRAME_RATE = "pre_camera_record_frame_rate";
    //录像采集帧率
    String PRE_CAMERA_CAPTURE_FRAME_RATE = "pre_camera_capture_frame_rate";
    //视频压缩质量
    String PRE_CAMERA_RECORD_CRF = "pre_camera_record_crf";
    /**
     * The stored string is the CRF key's string plus a "_cb" suffix, so it remains a distinct
     * entry from the plain CRF setting.
     */
    String PRE_CAMERA_RECORD_CRF_CB = "pre_camera_record_crf_cb";
    //最长录制时间
    String PRE_CAMERA_RECORD_CAPTURE_MAX_TIME = "pre_camera_record_capture_max_time";
    //最长上传时间
    String PRE_CAMERA_RECORD_UPLOAD_MAX_TIME = "pre_camera_record_upload_max_time";
    //录像分辨率
    String PRE_CAMERA_RECORD_CUSTOM_RESOLUTION = "pre_camera_record_resolution";

    //是否开启HTTPDns
    String PRE_UPLOAD_VIDEO_DNS = "pre_upload_video_dns";
    //是否开启拍摄限频
    String PRE_VIDEO_CAMERA_LIMITED_REQUEST = "pre_video_camera_limited_request";

    //上传错误重试关闭
    String PRE_UPLOAD_VIDEO_RETRY = "pre_upload_video_retry";
    //重试间隔多久, unit ms
    String PRE_UPLOAD_VIDEO_RETYR_INTERVAL = "pre_upload_video_retry_interval";
    //重试几次
    String PRE_UPLOAD_VIDEO_RETRY_COUNTS = "pre_upload_video_retry_counts";

    //根据指定宽高录像,宽
    String PRE_CAMERA_RECORD_CUSTOM_RESOLUTION_WIDTH = "pre_camera_record_resolution_width";
    //根据指定宽高录像,高
    String PRE_CAMERA_RECORD_CUSTOM_RESOLUTION_HEIGHT = "pre_camera_record_resolution_height";

    /**
     * Like most keys here, it stores under a string identical to its constant name.
     */
    String PREF_ENABLE_FAST_PLAY_HIGH_QUALITY_MODE = "PREF_ENABLE_FAST_PLAY_HIGH_QUALITY_MODE";
    /**
     *  模拟进入频道时的返回包，走错误回调的的广播
     */
    String PREF_TEST_WRONG_VIDEO_VIEW = "PREF_TEST_WRONG_VIDEO_VIEW";
    /**
     * 模拟广播时返回服务器的签名错误
     */
    String PREF_TEST_VERIFY_ERROR = "PREF_TEST_VERIFY_ERROR";

    /**
     * 切换直播渠道
     */
    String PREF_MOBILE_LIVE_PRODUCT_CHANNEL = "PREF_MOBILE_LIVE_PRODUCT_CHANNEL";

    /**
     * 硬解崩溃测试, 保存的是关闭硬解的类的简单类名
     */
    String PREF_HARDWARE_DECODE_CRASH_TEST = "PREF_HARDWARE_DECODE_CRASH_TEST";

    String PREF_HARDWARE_DECODE_NO_FRAME_COUNT = "PREF_HARDWARE_DECODE_NO_FRAME_COUNT";

    /**
     * 是否强制使用发硬编
     */
    String PREF_FORCE_HARDWARE_ENCODE = "PREF_FORCE_HARDWARE_ENCODE";

    String PRE_SETTING_JUMP_TO_FPS = "PRE_SETTING_JUMP_TO_FPS";
    //是否开启看回看设置
    String PRE_SETTING_JUMP_TO_CHANNELVIEW = "PRE_SETTING_JUMP_TO_CHANNELVIEW";
    //是否移动直播开启视频设置功能
    String PREF_ENABLE_MOBILE_LIVE_VIDEO_CONTROL = "PREF_ENABLE_MOBILE_LIVE_VIDEO_CONTROL";
    //选择视频源采集类型的实时获取
    String PREF_VIDEO_ENCODER_TYPE = "PREF_VIDEO_ENCODER_TYPE";
    String PREF_COLORIMETRIC_CARD_ENCODER_TYPE = "PREF_COLORIMETRIC_CARD_ENCODER_TYPE";
    // 开启禁用服务器默认配置的禁用编码类型
    String PREF_FORBID_SERVER_ENCODER_TYPE = "PREF_FORBID_SERVER_ENCODER_TYPE";

    //是否强制打开弹幕开关
    String PREF_DESCANT_LIVE_ENTRANCE_FORCE_ON = "PREF_DESCANT_LIVE_ENTRANCE_FORCE_ON";

    String PREF_ENABLE_RECORD_RTMP_STREAM = "PREF_ENABLE_RECORD_RTMP_STREAM";

    /**
     * The saved string differs from the constant name. Values already written live under that
     * string, and changing it would leave them unread.
     */
    String PREF_KEEP_SOURCE_EXPORTED_VIDEO_FILE = "KEEP_SOURCE_SMALL_VIDEO_FILE_AFTER_EXPORTED";

    /**
     * Like the other uppercase keys, it stores under its own name, so renaming the constant's
     * value would orphan previously saved data.
     */
    String PREF_SETTING_DANMU_SIMULATION = "PREF_SETTING_DANMU_SIMULATION";

}
