/*
 * Supplies the text for the app's privacy disclosure screens: two introduction strings and two
 * lists of PrivacyListGroup values, one covering personal information the app handles and one
 * covering third-party SDKs and libraries. Each group holds PrivacyListItem entries, and each item
 * holds label/value PrivacyField pairs kept in list order. The only runtime input is the Context
 * used to read the installed version name for the personal-information introduction. Everything
 * else is literal text, with the server host and the two payment policy links kept in private
 * constants so each is written in one place.
 */
package com.syrovik.question.hulizhuanye.utils

import android.content.Context
import android.content.pm.PackageManager
import com.syrovik.question.hulizhuanye.entity.PrivacyField
import com.syrovik.question.hulizhuanye.entity.PrivacyListGroup
import com.syrovik.question.hulizhuanye.entity.PrivacyListItem

/**
 * Holds no mutable state. Every public function builds its string or lists anew on each call, so
 * two calls never share list instances, and nothing is cached: repeated calls allocate the whole
 * structure again.
 */
object PrivacyDataProvider {

    /**
     * Attached only to the WeChat payment item in thirdPartyGroups as its policyUrl, paired with a
     * policyLabel string that is kept next to it.
     */
    private const val WECHAT_PRIVACY_URL =
        "https://support.weixin.qq.com/cgi-bin/mmsupportacctnodeweb-bin/pages/RYiYJKLOrQwu0nb8"
    /**
     * Attached only to the Alipay item in thirdPartyGroups as its policyUrl, paired with a
     * policyLabel string in the same way as the WeChat link.
     */
    private const val ALIPAY_PRIVACY_URL =
        "https://opendocs.alipay.com/common/02kiq3"

    /**
     * Shown to users in two places: the storage-location field of the phone-number item in the
     * first personalInfoGroups group, and the cloud-storage item in the last thirdPartyGroups
     * group. Because it is a const used through string templates, changing it here updates both
     * texts at compile time.
     */
    private const val SERVER_HOST = "server.example"

    /**
     * Joins three pieces: fixed text, the result of versionName, and more fixed text. With an
     * installed version name of "2.3.1" the middle reads "当前版本 V2.3.1 的实际功能". If versionName
     * returns an empty string, the fixed text keeps both surrounding spaces with nothing between
     * them, and the function still returns without throwing.
     */
    fun personalIntro(context: Context): String =
        "我们依据《中华人民共和国个人信息保护法》《中华人民共和国网络安全法》等法律法规，对本应用收集的个人信息逐项说明。本清单依据当前版本 " +
            versionName(context) +
            " 的实际功能整理，仅收集实现对应功能所必需的信息；您可拒绝提供非必要信息，这不影响其他功能的使用。"

    /**
     * Returns the same fixed text on every call. It does not read the version, so unlike
     * personalIntro it never varies between builds.
     */
    fun thirdPartyIntro(context: Context): String =
        "本清单说明本应用接入的第三方 SDK 及其个人信息处理情况。相关 SDK 仅在您使用对应功能（如支付）时才会工作，并按其官方隐私政策处理信息。除下列情形外，本应用不会向第三方共享您的个人信息。"

    /**
     * Builds eight groups in a fixed order. The Chinese numerals one to eight are written directly
     * into each title string, so inserting, removing or reordering a group means renumbering the
     * later titles by hand. The field labels also differ from item to item: some items use a
     * generation-method label instead of the collection-method label, or a notes label instead of
     * the necessity label, and the rights items carry only an operation-method field. The fields
     * therefore do not follow a fixed schema.
     */
    fun personalInfoGroups(): List<PrivacyListGroup> = listOf(
        PrivacyListGroup(
            title = "一、账号注册与登录",
            items = listOf(
                PrivacyListItem(
                    name = "手机号",
                    fields = listOf(
                        PrivacyField("使用目的", "注册、登录、找回密码，以及会员权益与订单归属"),
                        PrivacyField("收集方式", "由您在注册、登录、修改密码页面主动填写"),
                        PrivacyField("是否必要", "必要。不提供将无法注册或登录，仅可使用游客模式"),
                        PrivacyField("存储位置", "应用服务器（$SERVER_HOST）")
                    )
                ),
                PrivacyListItem(
                    name = "登录密码",
                    fields = listOf(
                        PrivacyField("使用目的", "账号身份验证"),
                        PrivacyField("收集方式", "由您主动设置并填写"),
                        PrivacyField("是否必要", "必要。不提供将无法登录"),
                        PrivacyField("存储位置", "加密传输至服务器校验；本地仅保存登录凭证，不保存明文密码")
                    )
                ),
                PrivacyListItem(
                    name = "账号 ID 与登录凭证（Token）",
                    fields = listOf(
                        PrivacyField("使用目的", "识别登录状态，关联学习记录、会员与订单信息"),
                        PrivacyField("收集方式", "登录成功后由服务器下发"),
                        PrivacyField("是否必要", "必要（登录状态下）"),
                        PrivacyField("存储位置", "设备本地；退出登录或注销账号后清除")
                    )
                )
            )
        ),
        PrivacyListGroup(
            title = "二、游客模式（未登录）",
            items = listOf(
                PrivacyListItem(
                    name = "设备随机标识（UUID）",
                    fields = listOf(
                        PrivacyField("使用目的", "识别游客身份，归属游客学习数据"),
                        PrivacyField("生成方式", "首次启动时由应用本地随机生成，不读取 IMEI、IMSI、Android ID、MAC 地址等设备硬件标识"),
                        PrivacyField("是否必要", "未登录时使用；卸载重装或清除应用数据后会重新生成")
                    )
                )
            )
        ),
        PrivacyListGroup(
            title = "三、学习记录",
            items = listOf(
                PrivacyListItem(
                    name = "做题与考试数据",
                    fields = listOf(
                        PrivacyField("使用目的", "保存学习进度、统计正确率、生成做题报告、支持错题重做"),
                        PrivacyField("涉及信息", "题目 ID、科目与章节、作答选项、是否正确、作答时间"),
                        PrivacyField("是否必要", "使用学习功能时必要"),
                        PrivacyField("存储位置", "设备本地数据库；仅在您主动「同步数据 → 上传云端」时上传至应用服务器")
                    )
                ),
                PrivacyListItem(
                    name = "错题、收藏、笔记与试卷",
                    fields = listOf(
                        PrivacyField("使用目的", "错题复习、收藏管理、笔记查看、试卷重做"),
                        PrivacyField("涉及信息", "题目 ID、笔记内容、收藏与错题时间、试卷信息"),
                        PrivacyField("是否必要", "使用对应功能时必要"),
                        PrivacyField("删除方式", "「我的 → 清空记录」可随时删除本地数据")
                    )
                )
            )
        ),
        PrivacyListGroup(
            title = "四、订单与支付",
            items = listOf(
                PrivacyListItem(
                    name = "订单信息",
                    fields = listOf(
                        PrivacyField("使用目的", "创建订单、查询订单状态、开通会员或课程、处理售后"),
                        PrivacyField("涉及信息", "订单号、会员套餐或课程名称、订单金额、下单时间、支付状态"),
                        PrivacyField("是否必要", "购买会员或课程时必要")
                    )
                ),
                PrivacyListItem(
                    name = "支付结果",
                    fields = listOf(
                        PrivacyField("使用目的", "确认支付是否成功并开通对应权益"),
                        PrivacyField("涉及信息", "微信支付、支付宝返回的支付状态与交易流水号"),
                        PrivacyField("说明", "银行卡号、支付密码、短信验证码由支付机构处理，本应用不收集、不存储")
                    )
                )
            )
        ),
        PrivacyListGroup(
            title = "五、意见反馈",
            items = listOf(
                PrivacyListItem(
                    name = "反馈内容",
                    fields = listOf(
                        PrivacyField("使用目的", "定位并处理您反馈的问题"),
                        PrivacyField("涉及信息", "反馈的文字内容、账号 ID、提交时间"),
                        PrivacyField("是否必要", "可选，不填写不影响其他功能使用")
                    )
                )
            )
        ),
        PrivacyListGroup(
            title = "六、设备与网络信息",
            items = listOf(
                PrivacyListItem(
                    name = "网络请求信息",
                    fields = listOf(
                        PrivacyField("使用目的", "接口鉴权、版本兼容、安全防护、故障排查"),
                        PrivacyField("涉及信息", "应用版本号、渠道号、登录 Token、请求时间、IP 地址、网络类型"),
                        PrivacyField("收集方式", "您使用联网功能时由服务器自动记录"),
                        PrivacyField("是否必要", "必要，否则无法提供在线服务")
                    )
                ),
                PrivacyListItem(
                    name = "运行日志",
                    fields = listOf(
                        PrivacyField("使用目的", "排查闪退与功能异常"),
                        PrivacyField("涉及信息", "应用运行日志"),
                        PrivacyField("说明", "仅输出到系统日志用于排查，不长期保存、不上传服务器")
                    )
                )
            )
        ),
        PrivacyListGroup(
            title = "七、系统权限",
            items = listOf(
                PrivacyListItem(
                    name = "网络访问权限（INTERNET）",
                    fields = listOf(
                        PrivacyField("使用目的", "加载题库与课程、登录注册、订单支付、云端同步"),
                        PrivacyField("是否必要", "必要")
                    )
                ),
                PrivacyListItem(
                    name = "其他权限",
                    fields = listOf(
                        PrivacyField("说明", "当前版本未申请通讯录、位置、相机、麦克风、存储读写等权限"),
                        PrivacyField(
                            "第三方 SDK",
                            "微信、支付宝 SDK 可能申请设备状态与网络状态权限，仅在您使用对应支付功能时生效"
                        )
                    )
                )
            )
        ),
        PrivacyListGroup(
            title = "八、您的权利",
            items = listOf(
                PrivacyListItem(
                    name = "查询与更正",
                    fields = listOf(
                        PrivacyField("操作方式", "可在「我的」页面查看账号、会员与订单信息；如需更正，可通过「联系客服」提交申请")
                    )
                ),
                PrivacyListItem(
                    name = "删除",
                    fields = listOf(
                        PrivacyField("操作方式", "本地学习数据可通过「清空记录」删除；账号及云端数据可通过「账号注销」申请删除，5 个工作日内完成")
                    )
                ),
                PrivacyListItem(
                    name = "撤回同意",
                    fields = listOf(
                        PrivacyField("操作方式", "可在系统设置中关闭相关权限，或通过注销账号、卸载应用停止信息处理")
                    )
                )
            )
        )
    )

    /**
     * Builds four groups with the same hand-numbered titles as personalInfoGroups. Only the two
     * items in the first group pass policyUrl and policyLabel. Every other item omits both, so
     * those items depend on defaults declared by PrivacyListItem. The libraries named here (MMKV,
     * Room, Glide, OkHttp/Retrofit and the component list) are plain literals, not read from the
     * build configuration, so this list must be edited whenever dependencies change. The long
     * WeChat information field is two literals joined with + into a single value.
     */
    fun thirdPartyGroups(): List<PrivacyListGroup> = listOf(
        PrivacyListGroup(
            title = "一、支付服务类 SDK",
            items = listOf(
                PrivacyListItem(
                    name = "微信 Open SDK（微信支付）",
                    fields = listOf(
                        PrivacyField(
                            "运营方",
                            "深圳市腾讯计算机系统有限公司；微信支付服务由财付通支付科技有限公司提供"
                        ),
                        PrivacyField(
                            "使用目的",
                            "在购买会员或课程时唤起微信完成支付，并向应用返回支付结果"
                        ),
                        PrivacyField(
                            "涉及信息",
                            "应用生成的支付订单标识、支付状态（成功/失败）；设备信息（设备型号、操作系统版本、设备标识符如 IMEI、IMSI、Android ID、MAC 地址、OAID，视系统权限与系统版本而定）；" +
                                "网络信息（IP 地址、网络类型）；应用信息（包名、签名、版本号、微信客户端安装状态）"
                        ),
                        PrivacyField(
                            "共享方式",
                            "仅在您主动选择微信支付时，由 SDK 采集并与微信、财付通交互；应用不向其提供手机号与登录密码"
                        )
                    ),
                    policyUrl = WECHAT_PRIVACY_URL,
                    policyLabel = "查看《微信 Open SDK 个人信息处理规则》"
                ),
                PrivacyListItem(
                    name = "App 支付宝客户端 SDK",
                    fields = listOf(
                        PrivacyField("运营方", "支付宝（中国）网络技术有限公司"),
                        PrivacyField("使用目的", "唤起支付宝完成支付，并向应用返回支付结果"),
                        PrivacyField(
                            "涉及信息",
                            "Android ID、OAID、设备型号、设备品牌、操作系统版本、设备屏幕密度、传感器信息（传感器列表）、运营商信息、Wi-Fi 参数、网络类型、IP 地址，以及支付订单标识与支付结果"
                        ),
                        PrivacyField(
                            "共享方式",
                            "仅在您主动选择支付宝支付时，由 SDK 采集并与支付宝交互"
                        )
                    ),
                    policyUrl = ALIPAY_PRIVACY_URL,
                    policyLabel = "查看《App 支付宝客户端 SDK 隐私说明》"
                )
            )
        ),
        PrivacyListGroup(
            title = "二、本地存储与网络框架（不向第三方共享）",
            items = listOf(
                PrivacyListItem(
                    name = "腾讯 MMKV",
                    fields = listOf(
                        PrivacyField("使用目的", "本地保存登录状态、应用配置与缓存"),
                        PrivacyField("涉及信息", "上述键值数据仅保存在设备本地"),
                        PrivacyField("共享情况", "不上传、不向第三方共享")
                    )
                ),
                PrivacyListItem(
                    name = "Room 数据库",
                    fields = listOf(
                        PrivacyField("使用目的", "本地保存做题记录、错题、收藏、笔记与试卷"),
                        PrivacyField("共享情况", "仅在您主动「同步数据」时上传至应用服务器")
                    )
                ),
                PrivacyListItem(
                    name = "Glide",
                    fields = listOf(
                        PrivacyField("使用目的", "加载题库、课程、Banner 等网络图片"),
                        PrivacyField("共享情况", "仅发起图片请求，不采集、不共享个人信息")
                    )
                ),
                PrivacyListItem(
                    name = "OkHttp / Retrofit",
                    fields = listOf(
                        PrivacyField("使用目的", "应用与服务器之间的网络通信"),
                        PrivacyField("共享情况", "不单独采集或共享个人信息")
                    )
                )
            )
        ),
        PrivacyListGroup(
            title = "三、界面与工具组件（不采集个人信息）",
            items = listOf(
                PrivacyListItem(
                    name = "基础组件",
                    fields = listOf(
                        PrivacyField(
                            "涉及组件",
                            "AndroidX、Material、ConstraintLayout、ImmersionBar、BaseRecyclerViewAdapterHelper、Banner、SuperFamily、Gson、Kotlin 标准库"
                        ),
                        PrivacyField(
                            "共享情况",
                            "仅用于界面渲染、状态栏适配、列表控件与数据解析，不采集、不上传、不共享个人信息"
                        )
                    )
                )
            )
        ),
        PrivacyListGroup(
            title = "四、第三方共享总体说明",
            items = listOf(
                PrivacyListItem(
                    name = "不对外提供",
                    fields = listOf(
                        PrivacyField("说明", "本应用不会出售、出租或以其他方式向任何第三方提供您的个人信息")
                    )
                ),
                PrivacyListItem(
                    name = "法定情形",
                    fields = listOf(
                        PrivacyField("说明", "仅在法律法规要求，或司法机关、监管机关依法调取时提供")
                    )
                ),
                PrivacyListItem(
                    name = "云端存储",
                    fields = listOf(
                        PrivacyField(
                            "说明",
                            "学习记录同步数据存储于本应用运营方服务器（${SERVER_HOST}），仅用于跨设备恢复学习记录"
                        )
                    )
                ),
                PrivacyListItem(
                    name = "清单更新",
                    fields = listOf(
                        PrivacyField(
                            "说明",
                            "新增或调整第三方 SDK 时，我们会同步更新本清单，并通过版本更新说明告知"
                        )
                    )
                )
            )
        )
    )

    // "V" followed by the installed version name, or an empty string if it is unavailable
    private fun versionName(context: Context): String = try {
        // Queries the app's own package with flags 0, which requests only the basic PackageInfo.
        // versionName is nullable in the platform API, so a successful lookup can still yield
        // null. Only NameNotFoundException is caught here, and any other exception propagates to
        // the caller of personalIntro.
        val name = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        // Null and empty are treated alike. For example, "1.0" becomes "V1.0", while null or ""
        // becomes "" rather than a bare "V".
        if (name.isNullOrEmpty()) "" else "V$name"
    } catch (e: PackageManager.NameNotFoundException) {
        ""
    }

}
