package app.autofill;

/**
 * 自动填充的界面元素
 */
public interface AutofillTarget {
}
