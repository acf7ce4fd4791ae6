// Stand-in for emoji2's EmojiSpan as text spans mark it (library internal under an invented name).
package app.spans;

public class SelectionSpan {
}
