package app.invitations

import useritem.UserItemStateMapper

class InvitationsDependencies(
        val itemFactory: UserItemStateMapper,
        val resources: AppContextHolder
)
