package repository

/**
 * Result of a Repository call: SuccessResult, ErrorResult or LoadingResult. The subclasses pass
 * null as the marker.
 */
abstract class Resource<out T>(marker: Any?)
