// Stands in for the player's buffer allocator; the in-memory sample store needs none of its members.
package upstream;

public class BufferAllocator {
}
