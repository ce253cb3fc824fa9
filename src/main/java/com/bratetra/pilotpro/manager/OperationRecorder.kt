/*
 * Keeps an undo/redo history whose cursor is `index`. `addNewOperationNode` drops every entry
 * after the cursor before appending, so a new action discards the redo entries. `undo` and `redo`
 * only move the cursor within the list. A second list of type N is trimmed against the same
 * `index`, appended separately, and read or replaced at the cursor.
 */
package com.bratetra.pilotpro.manager

import java.util.LinkedList

class OperationRecorder<T,N> {
    val operationList: LinkedList<T> = LinkedList()
    val operationList2: LinkedList<N> = LinkedList()
    /**
     * -1 means the history is empty. `undo` never goes below 0, so the first node is never undone
     * and acts as the base state.
     */
    var index: Int = -1

    fun addNewOperationNode(node: T) {
        while (index < operationList.size - 1)
            operationList.removeLast()
        operationList.add(node)
        ++index
    }

    fun addNewOperationNode2(node: N) {
        while (index-1 < operationList2.size - 1)
            operationList2.removeLast()
        operationList2.add(node)
    }

    fun undo() {
        if (index > 0)
            --index
    }

    fun redo() {
        if (index < operationList.size - 1)
            ++index
    }

    fun canUndo(): Boolean {
        return (index > 0)
    }

    fun canRedo(): Boolean {
        return (index < operationList.size - 1)
    }

    fun getNode(): T {
        return operationList[index]
    }

    fun getNode2(): N {
        return operationList2[index]
    }

    fun setNode2(node:N){
        operationList2.set(index,node)
    }

    fun clear() {
        index = -1
        operationList.clear()
        operationList2.clear()
    }
}
