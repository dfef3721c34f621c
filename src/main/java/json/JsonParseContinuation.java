/*
 * Holds the saved state of a suspended Game2ViewModel.parse call. invokeSuspend stores the result,
 * sets the sign bit of label and calls parse again with this object, so parse can continue from
 * where it suspended.
 */
package json;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import core.JsonKey;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class JsonParseContinuation extends ContinuationImpl {

	 public final Game2ViewModel owner;

	 public int label;

	 public Object result;

	 public LinkedHashMap map;

	 public String key;

	 public JsonKey name;

	 public Game2ViewModel reader;

	public JsonParseContinuation(Game2ViewModel owner, Continuation<? super JsonParseContinuation> completion) {
		super((Continuation) completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object result) {
		// 保存结果，并置位 label 的最高位表示从挂起处恢复
		this.result = result;
		label |= Integer.MIN_VALUE;

		// 重新进入挂起的解析函数
		return Game2ViewModel.parse(this.owner, null, this);
	}
}
