/*
 * Always clears InvitationDao before saving users, then inserts one InvitationEntity per user.
 */
@file:JvmName("InvitationDaoKt")

package co.braterix.user.persistence.invitation

import app.userdata.UserEntity
import prisano.InvitationEntity

suspend fun InvitationDao.clearAllAndInsert(
    users: List<UserEntity>
) {
    this.clearAll()
    this.upsertUsers(users)
    // Pairs each user's id with its own invitationId.
    val entities = users.map { InvitationEntity(userId = it.id, invitationId = it.invitationId) }
    this.insert(entities)
}
