package exceptions

/** Thrown where a Resource is of none of the expected kinds. */
class UnexpectedResultException : RuntimeException()
