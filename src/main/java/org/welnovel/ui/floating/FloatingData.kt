/*
 * Holds the data for floating windows: a group of FloatingItem entries (cover, target object,
 * hidden flag) with its screen position, plus a pairing of a View with its click listener.
 */
package org.welnovel.ui.floating

import android.graphics.Point
import android.view.View
import org.welnovel.ui.miniProgram.MiniProgramObject
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * 悬浮窗相关的数据定义
 *
 */
class FloatingData {
	data class FloatingViewData(
			/**
			 * 悬浮组的数据列表，FloatingItem对象
			 */
			var itemList: ArrayList<FloatingItem>,
			/**
			 * 位置信息
			 */
			@Transient var currentLocation: Point
	) : Serializable {
		/**
		 * currentLocation is transient, so its x and y follow the default fields as two ints, and
		 * readObject reads them in that order to rebuild the Point.
		 */
		private fun writeObject(out: ObjectOutputStream) {
			out.defaultWriteObject()
			out.writeInt(currentLocation.x)
			out.writeInt(currentLocation.y)
		}

		private fun readObject(input: ObjectInputStream) {
			input.defaultReadObject()
			val x = input.readInt()
			val y = input.readInt()
			currentLocation = Point(x, y)
		}
	}

	/**
	 * FloatingItem的定义，它实现Serializable接口
	 */
	data class FloatingItem(
			/**
			 * 悬浮窗封面
			 */
			var cover: FloatingCover?,
			/**
			 * 被悬浮的目标对象
			 */
			var targetObj: MiniProgramObject?,
			/**
			 * 是否被隐藏
			 */
			var isHidden: Boolean
	) : Serializable

	/**
	 * ViewClickListener用于保存一个View和它的点击监听函数
	 */
	data class ViewClickListener(
			var view: View,
			val listener: View.OnClickListener
	)
}
