/*
 * Reads the login input when the edit text's callback fires: the text is Base64-decoded as UTF-8
 * and, if GBK can encode the result, split on "#" into the view model's user name and plan code.
 * Empty input, a decode failure or text GBK cannot encode each end in a toast, leaving the fields
 * unchanged.
 */
package com.dorlalor.ai.ui

import android.os.Bundle
import android.util.Base64
import com.blankj.utilcode.util.ToastUtils
import com.dorlalor.ai.R
import com.dorlalor.ai.base.MyActivity
import com.dorlalor.ai.databinding.ActivityLoginBinding
import com.dorlalor.ai.viewmodel.LoginViewModel
import java.nio.charset.Charset
import java.nio.charset.StandardCharsets

class LoginActivity : MyActivity<ActivityLoginBinding, LoginViewModel>() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.editText.setCallback {
            var qrText = binding.editText.text?.toString() ?: ""
            if (qrText.isNotEmpty()) {
                try{
                    //进行反解析
                    val decodeData = String(Base64.decode(qrText.toByteArray(StandardCharsets.UTF_8), Base64.DEFAULT), Charsets.UTF_8)
                    // Decoded text that GBK cannot encode is treated as an unreadable code.
                    if (Charset.forName("GBK").newEncoder().canEncode(decodeData)){
                        // Example: "abc#P1" sets user name "abc" and plan code "P1"; "abc" alone
                        // clears the plan code to ""; parts after the second are ignored.
                        val array = decodeData.split("#")
                        viewModel.userName.set(array[0])
                        if (array.size > 1) {
                            viewModel.planCode.set(array[1])
                        } else {
                            viewModel.planCode.set("")
                        }
                    } else {
                        ToastUtils.showShort("二维码识别失败, 请重试")
                    }
                }catch (e:Exception){
                    ToastUtils.showShort("二维码识别失败, 请重试")
                }
            }else {
                ToastUtils.showShort("请输入账号")
            }
        }
    }

    override fun initContentView(savedInstanceState: Bundle?): Int = R.layout.activity_login

    override fun initVariableId(): Int = 26
}
