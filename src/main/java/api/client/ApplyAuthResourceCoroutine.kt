/*
 * Returns the session store's token for the given domain.
 */
package api.client

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.applyAuthResourceCoroutine(domain: String) = ApiClientRegistry.sessionStore.getSessionToken(domain)
