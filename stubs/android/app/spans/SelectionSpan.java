// Stand-in for emoji2's EmojiSpan as text spans mark it.
package app.spans;

public class SelectionSpan {
}
