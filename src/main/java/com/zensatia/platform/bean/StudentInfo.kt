package com.zensatia.platform.bean

/**
 * 学生信息类
 */
data class StudentInfo(
    var schoolName: String? = "",                   //学校名称
    var gradeNumber: String = "",                   //考试年级
    var className: String? = "",                    //班级名称
    var classNo: String? = "",                      //班号
    var examNumber: String = "",                    //考号
    var studentCode: String? = "",                  //学号
    var planId: String? = "",                       //考试计划
    var name: String = "",                          //姓名
    var sex: String = "",                           //男/女
    var birthday: String? = "",                     //出生日期
    var homeAddress: String? = "",                  //住址
    var nation: String? = "",                       //民族
    var studentFrom: String? = "",                  //单位
    var icCardNumber: String? = "",                 //IC卡号/身份证号
    var identityNumber: String? = "",               //身份证号码
    var avatar: String? = ""                        //照片
)
