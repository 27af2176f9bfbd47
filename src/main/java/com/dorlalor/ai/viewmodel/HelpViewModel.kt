/*
 * Supplies a fixed list of three help images to a bound list view: onCreate appends the drawable
 * ids in order, and each id is bound to the pic variable of the item_pic layout.
 */
package com.dorlalor.ai.viewmodel

import android.app.Application

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableList

import com.dorlalor.ai.BR
import com.dorlalor.ai.R
import com.lib.base.core.BaseModel
import com.lib.base.core.BaseViewModel

import me.tatarka.bindingcollectionadapter2.ItemBinding

class HelpViewModel(mApp: Application) : BaseViewModel<BaseModel>(mApp) {

    val items: ObservableList<Int> = ObservableArrayList()
    val itemBinding: ItemBinding<Int> = ItemBinding.of<Int>(BR.pic, R.layout.item_pic)

    override fun onCreate() {
        super.onCreate()
        items.add(R.drawable.help_1)
        items.add(R.drawable.help_2)
        items.add(R.drawable.help_3)
    }

}
