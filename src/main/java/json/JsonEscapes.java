/*
 * Builds two lookup tables once, when the class loads. ESCAPE_CHARS maps an escape letter to the
 * character it produces, and CHAR_CLASSES gives each character up to index 125 a class number.
 */
package json;

public final class JsonEscapes {

	/** 转义字母到对应字符的映射表 */
	public static final char[] ESCAPE_CHARS;

	/** 字符分类表，确定每个字符的 token 类型 */
	public static final byte[] CHAR_CLASSES;

	static {
		/* 长度为 'u' 的值，'u' 本身不写入表中 */
		ESCAPE_CHARS = new char[117];
		/* 控制字符使用 u 形式转义，setEscape 会跳过 'u' */
		for (int i = 0; i < 0x20; ++i)  setEscape('u', i);
		/* 已知的简短转义 */
		setEscape('b', 8);
		setEscape('t', 9);
		setEscape('n', 10);
		setEscape('f', 12);
		setEscape('r', 13);

		setEscape('/', 47);
		setEscape('"', 34);
		setEscape('\\', 92);

		/* 分类表长度为 126，低于 33 的字符默认为 127 */
		CHAR_CLASSES = new byte[126];
		// Characters below 33 default to 127; the four whitespace characters are then set to 3,
		// and the rest keep 127.
		for (int i = 0; i < 33; ++i)  CHAR_CLASSES[i] = Byte.MAX_VALUE;
		CHAR_CLASSES['\t'] = 3;
		CHAR_CLASSES['\n'] = 3;
		CHAR_CLASSES['\r'] = 3;
		CHAR_CLASSES[' '] = 3;

		CHAR_CLASSES[','] = 4;
		CHAR_CLASSES[':'] = 5;

		CHAR_CLASSES['{'] = 6;
		CHAR_CLASSES['}'] = 7;
		CHAR_CLASSES['['] = 8;
		CHAR_CLASSES[']'] = 9;

		CHAR_CLASSES['"'] = 1;
		CHAR_CLASSES['\\'] = 2;
	}

	/** 注册转义序列（跳过 'u'） */
	 public static void setEscape(char index, int value) {
		if (index != 'u') {
			// ESCAPE_CHARS has length 117, so index must be below 117.
			ESCAPE_CHARS[index] = (char) value;
		}
	}
}
