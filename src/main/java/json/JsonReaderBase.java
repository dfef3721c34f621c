package json;

import kotlin.collections.ArrayDeque;

/**
 * JSON 解析器的共享游标基类。
 * <p>
 * 持有位置索引 {@link #i} 和可复用的 {@link TextBuffer}。
 * </p>
 */
public abstract class JsonReaderBase {

	/** 游标位置 */
	public int i = 0;

	/** 可复用的文本缓冲区 */
	public final ArrayDeque<char[]> buffer = new ArrayDeque<>();
}
