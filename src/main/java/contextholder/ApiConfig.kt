package contextholder

/**
 * The API configuration handed to the socket starter and the HTTP host interceptor. Neither reads
 * a member of it yet.
 */
class ApiConfig
