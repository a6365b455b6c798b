package holder

/**
 * What a BaseCache built from a holder keeps in its store: the output that a payload reader writes
 * its samples to. BaseCache itself calls nothing on it; the readers that extend it do.
 */
interface Holder
