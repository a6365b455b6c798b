// Stand-in for the app's own server, for tests and the start command: the REST routes of the app's
// Retrofit interfaces (AuthApi, CategoryApi, SummaryApi, VoucherApi, PaymentApi, UserApi,
// UserStatsApi, RankApi, InvitationApi). Errors: 400/401 with {"name": ErrorType, "details": ...}.
package stubs.server

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartReader
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

class Fail(val code: Int, val type: String, details: String) : Exception(details)

internal fun bad(type: String, details: String): Nothing = throw Fail(400, type, details)

class Rest(private val s: Store, private val games: Games) {

    fun handle(r: RecordedRequest): MockResponse = synchronized(s.lock) {
        try {
            Call(r).route()
        } catch (e: Fail) {
            json(e.code, mapOf("name" to e.type, "details" to e.message))
        }
    }

    private fun json(code: Int, body: Any?) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8").setBody(Json.write(body))

    private fun ok(body: Any? = emptyMap<String, Any?>()) = json(200, body)

    private inner class Call(val r: RecordedRequest) {
        val url = r.requestUrl!!
        val segments = url.pathSegments.filter { it.isNotEmpty() }
        val raw: Buffer = r.body
        val body: Map<*, *> by lazy { Json.parse(raw.readUtf8()) as? Map<*, *> ?: bad("VALIDATION_ERROR", "A JSON object body is required") }
        fun field(name: String) = body.str(name)?.takeIf { it.isNotBlank() } ?: bad("VALIDATION_ERROR", "$name is required")
        fun query(name: String) = url.queryParameter(name)
        fun queryInt(name: String, default: Int) = query(name)?.toIntOrNull()?.coerceAtLeast(0) ?: default

        /** Path variables when method and pattern ("*" = one segment) match, else null. */
        fun on(method: String, pattern: String): List<String>? {
            val parts = pattern.split('/')
            if (r.method != method || parts.size != segments.size) return null
            val vars = mutableListOf<String>()
            for ((p, seg) in parts.zip(segments)) if (p == "*") vars += seg else if (p != seg) return null
            return vars
        }

        val me: User by lazy {
            val token = r.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()
            val user = s.tokens[token]?.let { s.users[it] } ?: throw Fail(401, "UNABLE_TO_AUTH", "A valid Authorization: Bearer <token> header is required")
            if (user.disabled) throw Fail(401, "USER_TEMPORARY_DISABLED", "This account is disabled")
            user
        }

        fun user(id: String) = (if (id == "me") me else s.users[id]) ?: bad("NOT_FOUND", "No user $id")
        fun category(id: String) = s.categories[id] ?: bad("NOT_FOUND", "No category $id")

        fun route(): MockResponse {
            on("POST", "auth/register")?.let { return register() }
            on("POST", "auth/resetpassword")?.let {
                val email = field("email")
                s.passwordResets += (s.users.values.firstOrNull { it.email.equals(email, true) } ?: bad("NOT_FOUND", "No account for $email")).id
                return ok()
            }
            on("POST", "auth/login/email")?.let {
                val u = s.users.values.firstOrNull { it.email.equals(field("email"), true) } ?: bad("NOT_FOUND", "No account for this e-mail")
                if (u.password != body.str("password")) bad("WRONG_PASSWORD", "Wrong password")
                if (u.disabled) bad("USER_TEMPORARY_DISABLED", "This account is disabled")
                if (!u.verified) bad("EMAIL_NOT_VERIFIED", "The e-mail address is not verified")
                return ok(mapOf("token" to s.login(u)))
            }
            on("POST", "auth/login/google")?.let {
                val token = field("google_id_token")
                val u = s.users.values.firstOrNull { it.googleToken == token }
                    ?: s.addUser(token.takeIf { '@' in it }, null, if ('@' in token) token.substringBefore('@') else "Google user")
                        .apply { googleToken = token }
                return social(u)
            }
            on("POST", "auth/login/facebook")?.let {
                val token = field("fb_access_token")
                val u = s.users.values.firstOrNull { it.fbToken == token }
                    ?: s.addUser(null, null, "Facebook user").apply { fbToken = token; fbId = "fb-$id" }
                return social(u)
            }
            on("GET", "images/*")?.let { (id) ->
                val img = s.images[id] ?: return json(404, mapOf("name" to "NOT_FOUND", "details" to "No image $id"))
                return MockResponse().setHeader("Content-Type", img.type).setBody(Buffer().write(img.bytes))
            }

            me.id // everything below needs a logged-in user

            on("GET", "categories")?.let { return ok(s.categories.values.sortedBy { it.order }.map(s::categoryJson)) }
            on("GET", "users/*/stats")?.let { (uid) ->
                val u = user(uid)
                return ok(mapOf("category_stats" to u.stats.keys.mapNotNull { s.categories[it] }.map { s.statsJson(u, it) }))
            }
            on("GET", "users/*/stats/categories/*")?.let { (uid, cid) -> return ok(s.statsJson(user(uid), category(cid))) }
            on("GET", "users/*/level/categories/*")?.let { (uid, cid) -> return ok(s.levelJson(user(uid).points(category(cid).id))) }
            on("GET", "users/*/stats/games")?.let { (uid) ->
                val st = user(uid).stats.values
                return ok(mapOf("won" to st.sumOf { it.won }, "lost" to st.sumOf { it.lost }, "drew" to st.sumOf { it.drew }))
            }
            on("POST", "questions")?.let {
                category(field("category_id"))
                listOf("text", "correct_answer", "incorrect_answer1", "incorrect_answer2", "incorrect_answer3").forEach { field(it) }
                body.str("photo_id")?.let { if (it !in s.images) bad("NOT_FOUND", "No uploaded image $it") }
                s.submittedQuestions += me.id to body
                return ok()
            }
            on("POST", "questions/images")?.let { return ok(mapOf("image_id" to upload())) }
            on("POST", "questions/report")?.let {
                val items = Json.parse(raw.readUtf8()) as? List<*> ?: bad("VALIDATION_ERROR", "A JSON array body is required")
                val reports = items.map { it as? Map<*, *> ?: bad("VALIDATION_ERROR", "Each report is an object {id, note}") }
                if (reports.isEmpty()) bad("VALIDATION_ERROR", "Nothing to report")
                for (rep in reports) {
                    val q = s.question(rep.str("id") ?: "") ?: bad("NOT_FOUND", "No question ${rep.str("id")}")
                    s.questionReports += Triple(me.id, q.id, rep.str("note") ?: "")
                }
                return ok()
            }
            on("GET", "games/*/summary")?.let { (gid) -> return ok(games.summary(gid, me) ?: bad("NOT_FOUND", "No game $gid of this user")) }
            on("GET", "users/me/vouchers")?.let { return ok(s.vouchers.filter { it.userId == me.id }.map { s.voucherJson(it, me) }) }
            on("POST", "users/me/contests/*/accept")?.let { (cid) ->
                if (cid !in s.contests) bad("NOT_FOUND", "No contest $cid")
                me.acceptedContests += cid
                return ok()
            }
            on("POST", "payments/android")?.let {
                // Play's purchase JSON, as signed by the store; purchaseState 0 is a completed purchase.
                val recipe = runCatching { Json.parse(field("recipe")) }.getOrNull() as? Map<*, *> ?: bad("INVALID_PAYMENT_DATA", "The recipe is not a purchase")
                field("signature")
                val token = recipe.str("purchaseToken")?.takeIf { it.isNotBlank() } ?: bad("INVALID_PAYMENT_DATA", "The purchase has no token")
                if (recipe.str("productId") != "remove_ads" || recipe.int("purchaseState") != 0) bad("INVALID_PAYMENT_DATA", "Not a completed remove_ads purchase")
                if (s.payments.getOrPut(token) { me.id } != me.id) bad("PAYMENT_ALREADY_USED", "This purchase belongs to another account")
                return ok()
            }
            on("PUT", "users/me")?.let {
                val avatar = body.str("avatar_id")
                if (avatar != null && avatar !in s.images) bad("NOT_FOUND", "No uploaded avatar $avatar")
                me.name = field("name").trim()
                if (avatar != null) me.avatarId = avatar
                return ok(s.userJson(me, me))
            }
            on("POST", "users/me/avatar")?.let { return ok(mapOf("id" to upload())) }
            on("GET", "users/me/friends")?.let {
                val friends = me.friends.mapNotNull { s.users[it] }.sortedBy { it.name }
                return ok(friends.drop(queryInt("offset", 0)).take(queryInt("limit", 20)).map { s.userJson(it, me) })
            }
            on("GET", "users/me/facebook-friends")?.let {
                val fb = if (me.fbId == null) emptyList() else s.users.values.filter { it.fbId != null && it !== me }
                return ok(fb.map { s.userJson(it, me) })
            }
            on("DELETE", "users/me/friends/*")?.let { (fid) ->
                if (fid !in me.friends) bad("NOT_FOUND", "User $fid is not a friend")
                me.friends -= fid
                s.users[fid]?.friends?.remove(me.id)
                return ok()
            }
            on("GET", "users/me/invitations")?.let {
                return ok(s.invitations.filter { it.to == me.id }.map { mapOf("id" to it.id, "created_at" to it.createdAt, "user" to s.userJson(s.users.getValue(it.from), me)) })
            }
            on("POST", "users/me/invitations/*")?.let { (action) ->
                if (action != "accept" && action != "decline") bad("NOT_FOUND", "No action $action")
                val inv = s.invitations.firstOrNull { it.id == field("invitation_id") && it.to == me.id } ?: bad("NOT_FOUND", "No invitation ${body.str("invitation_id")}")
                s.invitations -= inv
                if (action == "accept") { me.friends += inv.from; s.users[inv.from]?.friends?.add(me.id) }
                return ok()
            }
            on("GET", "users")?.let {
                val phrase = query("phrase")?.trim().orEmpty()
                val found = s.users.values.filter { it !== me && !it.disabled && it.name.contains(phrase, true) }.sortedBy { it.name }
                return ok(found.drop(queryInt("skip", 0)).take(queryInt("limit", 20)).map { s.userJson(it, me) })
            }
            on("GET", "users/*")?.let { (uid) -> return ok(s.userJson(user(uid), me)) }
            on("POST", "users/*/invite")?.let { (uid) ->
                val u = user(uid)
                if (u === me || u.id in me.friends) bad("VALIDATION_ERROR", "Cannot invite this user")
                val theirs = s.invitations.firstOrNull { it.from == u.id && it.to == me.id }
                if (theirs != null) { // both invited each other: friends now
                    s.invitations -= theirs
                    me.friends += u.id; u.friends += me.id
                } else if (s.invitations.none { it.from == me.id && it.to == u.id }) {
                    s.invitations += Invitation(s.newId("inv"), me.id, u.id, s.now())
                }
                return ok()
            }
            on("POST", "users/*/report")?.let { (uid) ->
                val u = user(uid)
                if (u === me) bad("VALIDATION_ERROR", "Cannot report yourself")
                s.userReports += Triple(me.id, u.id, field("reason"))
                return ok()
            }
            on("GET", "ranks")?.let {
                val cid = query("category_id")?.takeIf { it.isNotEmpty() }?.also { category(it) }
                val ranks = s.ranking(cid).mapIndexed { i, u -> mapOf("position" to i + 1, "points" to u.points(cid), "user" to s.userJson(u, me)) }
                return ok(ranks.drop(queryInt("skip", 0)).take(20))
            }
            return json(404, mapOf("name" to "NOT_FOUND", "details" to "No route ${r.method} ${url.encodedPath}"))
        }

        /** Google and Facebook: any non-empty token of the sign-in stand-ins finds or makes its user. */
        fun social(u: User): MockResponse {
            if (u.disabled) bad("USER_TEMPORARY_DISABLED", "This account is disabled")
            return ok(mapOf("token" to s.login(u)))
        }

        fun register(): MockResponse {
            val email = field("email").trim()
            val name = field("user_name").trim()
            val password = field("password")
            if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) bad("VALIDATION_ERROR", "Invalid e-mail address")
            if (password.length < 6) bad("VALIDATION_ERROR", "The password needs at least 6 characters")
            if (body["regulations_accepted"] != true) bad("VALIDATION_ERROR", "The regulations must be accepted")
            if (s.users.values.any { it.email.equals(email, true) }) bad("USER_ALREADY_EXIST_EMAIL", "An account for $email exists")
            return ok(mapOf("token" to s.login(s.addUser(email, password, name))))
        }

        /** Stores the first file part of a multipart body (the app names it "fileUpload"); returns its id. */
        fun upload(): String {
            val boundary = r.getHeader("Content-Type")?.toMediaTypeOrNull()?.parameter("boundary")
                ?: bad("VALIDATION_ERROR", "A multipart/form-data body is required")
            MultipartReader(raw, boundary).use { reader ->
                while (true) {
                    val part = reader.nextPart() ?: break
                    val bytes = part.body.readByteArray()
                    val disposition = part.headers["Content-Disposition"].orEmpty()
                    if ("filename=" !in disposition && "name=\"fileUpload\"" !in disposition) continue
                    if (bytes.isEmpty()) bad("VALIDATION_ERROR", "The uploaded file is empty")
                    val id = s.newId("img")
                    s.images[id] = Image(bytes, part.headers["Content-Type"]?.takeIf { '*' !in it } ?: "image/jpeg")
                    return id
                }
            }
            bad("VALIDATION_ERROR", "No file part in the body")
        }
    }
}
