/*
 * Holds paging state and one LiveData list for list screens, and refreshes or extends that list as
 * pages arrive. refreshOrLoad replaces the list on refresh and appends to it on load-more.
 * refreshOrLoadWithTotal does the same, and also publishes whether the last page has been reached
 * by comparing the list size with a total. After an in-place append, data.value is assigned back
 * to itself so that observers are notified.
 */
package com.bratetra.common.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * Description vm基类
 */
open class BaseViewModel<T> : ViewModel() {
    val pageSize:Int = 10
    var curPage:Int = 1
    var isRefresh:Boolean = false
    var loadFinish:Boolean = false
    var data: MutableLiveData<MutableList<T>> = MutableLiveData()
    var error = MutableLiveData<Boolean>()
    var lastPageNumber = MutableLiveData<Int>()
    var lastPage = MutableLiveData<Boolean>()

    var total = MutableLiveData<Int>()

    fun refreshOrLoad(refresh:Boolean,mDatas:MutableList<T>?){
        if(refresh){
            isRefresh = true
            if(mDatas != null&&mDatas.size>0){
                data.value = mDatas
            }else{
                data.value = mutableListOf()
            }
        }else{
            loadFinish = true
            if(mDatas != null&&mDatas.size>0){
                // If data.value is still null here, the page is dropped silently, because the safe
                // call skips addAll.
                data.value?.addAll(mDatas)
            }
            // addAll changes the list in place, which LiveData cannot detect, so setting the same
            // reference again is what triggers observers.
            data.value = data.value
        }
    }

    fun refreshOrLoadWithTotal(refresh:Boolean,mDatas:MutableList<T>?,total:Int){
        if(refresh){
            isRefresh = true
            if(mDatas != null&&mDatas.size>0){
                data.value = mDatas
            }else{
                data.value = mutableListOf()
            }
            // For example, with a total of 25, a first page of 10 items gives false; an empty
            // refresh with a total of 0 gives true.
            lastPage.value = data.value!!.size>=total
            data.value = data.value
        }else{
            loadFinish = true
            if(mDatas != null&&mDatas.size>0){
                data.value?.addAll(mDatas)
            }
            // With pages of 10, 10 and 5 against a total of 25, this becomes true only after the
            // third append.
            lastPage.value = data.value!!.size == total
            data.value = data.value
        }
    }
}
