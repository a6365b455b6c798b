/*
 * Fetches a user from UserApi, maps the response to a local entity with UserMapper, then upserts
 * it through UserDao, in that order.
 */
package co.braterix.user.domain.usecase.user

import api.UserApi

import co.braterix.user.domain.mapper.UserMapper

import app.userdata.UserDao

/**
 * Use-case: Download user data from backend and persist locally.
 */
class DownloadUser(
    private val api: UserApi,
    private val dao: UserDao,
    private val mapper: UserMapper
) {
    suspend fun invoke(userId: String?) {
        val user = api.getUser(userId)
        val userEntity = mapper.mapResponseToEntity(user)

        dao.upsert(userEntity)
    }
}
