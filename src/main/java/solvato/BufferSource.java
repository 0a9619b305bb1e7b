package solvato;

/**
 * Marks a provider of native buffers; DirectBuffers offers them through static methods.
 */
public interface BufferSource {
}
