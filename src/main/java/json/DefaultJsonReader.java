/*
 * Provides one shared reader instance with the cursor and buffer from JsonReaderBase.
 */
package json;

public final class DefaultJsonReader extends JsonReaderBase {

	/** 共享单例 */
	public static final DefaultJsonReader INSTANCE = new DefaultJsonReader();

}
