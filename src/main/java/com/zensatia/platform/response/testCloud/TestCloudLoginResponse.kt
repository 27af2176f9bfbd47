/*
 * A plain mutable data class describing a token's login status, with its timeouts given in
 * seconds.
 */
package com.zensatia.platform.response.testCloud

/**
 * Every property has a default, so an instance can be built with no arguments; tokenTimeout and
 * sessionTimeout start at -1, and tokenSessionTimeout starts at -2.
 */
data class TestCloudLoginResponse(
    //token名称
    var tokenName: String = "",


    //token值
    var tokenValue: String = "",

    //此token是否已经登录
    var isLogin: Boolean = false,

    //此token对应的loginId
    var loginId: String = "",


    //登录设备类型
    var loginType: String = "",


    //token有效时间（单位：秒） 如果为-1，则代表永久有效
    var tokenTimeout: Int = -1,


    //session有效时间（单位：秒），如果为-1，则代表永久有效
    var sessionTimeout: Int = -1,

    //token剩余有效时间（单位：秒）
    var tokenSessionTimeout: Int = -2,

    //token剩余无操作有效时间（单位：秒）
    var tokenActivityTimeout: Int = 36000,


    //客户端登录设备设别
    var loginDevice: String ="",


    //扩展标记，可根据需求存储临时使用的数据
    var tag: String = "",

    //密钥
    var publicKey: String = "",


    )
