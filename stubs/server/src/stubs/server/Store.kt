// Stand-in for the app's own server, for tests and the start command: the in-memory data, its
// small seed (users, categories with questions, a contest) and the JSON views of it, shaped like the
// app's DTOs (co/braterix/*/network/dto). All access happens under `lock`.
package stubs.server

import java.time.Instant
import java.util.Base64
import java.util.UUID
import kotlin.random.Random

class Category(val id: String, val label: String, val color: String, val order: Int, val description: String) {
    val questions = mutableListOf<Question>()
    /** A sponsor's banner (none in the seed): its picture and the page it opens. */
    var bannerUrl: String? = null
    var bannerTargetUrl: String? = null
}

/** answers[0] is the correct one; the order shown to a player is shuffled per game. */
class Question(val id: String, val text: String, val answers: List<Pair<String, String>>, val imageId: String?, val source: String?) {
    val correctId get() = answers[0].first
}

class Stat { var won = 0; var lost = 0; var drew = 0; var points = 0 }

class User(val id: String, var email: String?, var password: String?, var name: String) {
    var fbId: String? = null
    var fbToken: String? = null
    var googleToken: String? = null
    var avatarId: String? = null
    var disabled = false
    var verified = true
    val friends = mutableSetOf<String>()
    val stats = linkedMapOf<String, Stat>()
    val acceptedContests = mutableSetOf<String>()
    /** Games aborted while the user had no socket; reported with OLD_GAMES_ABORTED on subscribe. */
    val abortedOffline = mutableListOf<String>()
    fun stat(categoryId: String) = stats.getOrPut(categoryId) { Stat() }
    fun points(categoryId: String?) = if (categoryId == null) stats.values.sumOf { it.points } else stats[categoryId]?.points ?: 0
}

class Invitation(val id: String, val from: String, val to: String, val createdAt: String)
class Contest(val id: String, val title: String, val categoryId: String, val color: String)
class Voucher(val id: String, val userId: String, val contestId: String, val code: String)
class Image(val bytes: ByteArray, val type: String)

class Store(seed: Long) {
    val lock = Any()
    val random = Random(seed)
    var baseUrl = "http://127.0.0.1/"
    private var counter = 0
    fun newId(prefix: String) = "$prefix${++counter}"

    val users = linkedMapOf<String, User>()
    val tokens = hashMapOf<String, String>() // access token -> user id
    val categories = linkedMapOf<String, Category>()
    val invitations = mutableListOf<Invitation>()
    val contests = linkedMapOf<String, Contest>()
    val vouchers = mutableListOf<Voucher>()
    val images = hashMapOf<String, Image>()
    val submittedQuestions = mutableListOf<Pair<String, Map<*, *>>>() // author, CreateQuestionRequest body
    val questionReports = mutableListOf<Triple<String, String, String>>() // reporter, question, note
    val userReports = mutableListOf<Triple<String, String, String>>() // reporter, user, reason

    fun question(id: String) = categories.values.flatMap { it.questions }.firstOrNull { it.id == id }
    fun login(user: User) = UUID.randomUUID().toString().also { tokens[it] = user.id }
    fun now(): String = Instant.now().toString()
    fun imageUrl(id: String) = "${baseUrl}images/$id"

    fun addUser(email: String?, password: String?, name: String) = User(newId("u"), email, password, name).also { users[it.id] = it }

    // ---- JSON views (field names as in the app's DTOs) ----

    fun relationship(viewer: User?, u: User): String = when {
        viewer == null || viewer.id == u.id -> "unspecified"
        u.id in viewer.friends -> "friend"
        invitations.any { it.from == viewer.id && it.to == u.id } -> "i_invited"
        invitations.any { it.from == u.id && it.to == viewer.id } -> "he_invited"
        else -> "stranger"
    }

    fun userJson(u: User, viewer: User?) = mapOf(
        "id" to u.id,
        "avatar" to u.avatarId?.let { mapOf("img" to imageUrl(it), "thumb" to imageUrl(it)) },
        "fb_id" to u.fbId,
        "friends_count" to u.friends.size,
        "name" to u.name,
        "ads" to true, // nobody can buy "remove ads" here: payments can't be verified
        "relationship" to relationship(viewer, u),
    )

    fun categoryJson(c: Category) = mapOf(
        "id" to c.id, "label" to c.label, "color" to c.color, "icon" to null, "img" to null,
        "status" to "normal", "order" to c.order, "description" to c.description,
        "questions_count" to c.questions.size, "banner_url" to c.bannerUrl, "banner_target_url" to c.bannerTargetUrl,
    )

    /** 100 points per level, level 1 at 0 points. */
    fun level(points: Int) = 1 + points / 100

    fun levelJson(points: Int) = mapOf(
        "level" to level(points), "level_progress" to (points % 100) / 100.0,
        "points_gathered" to points, "points_to_level_up" to 100 - points % 100,
    )

    /** Users with points in the category (all categories when null), best first. */
    fun ranking(categoryId: String?) = users.values.filter { it.points(categoryId) > 0 }
        .sortedWith(compareByDescending<User> { it.points(categoryId) }.thenBy { it.name })

    fun statsJson(u: User, c: Category): Map<String, Any?> {
        val s = u.stats[c.id] ?: Stat()
        val position = ranking(c.id).indexOf(u).takeIf { it >= 0 }?.plus(1)
        return mapOf(
            "won" to s.won, "lost" to s.lost, "drew" to s.drew, "position" to position,
            "level" to level(s.points), "points" to s.points, "category" to categoryJson(c),
        )
    }

    fun voucherJson(v: Voucher, viewer: User): Map<String, Any?> {
        val c = contests.getValue(v.contestId)
        val accepted = c.id in viewer.acceptedContests
        return mapOf(
            "id" to v.id,
            "contest" to mapOf(
                "id" to c.id, "title" to c.title, "description" to "Answer at least 3 of 5 questions right to get a code.",
                "organizer_name" to "Example Company", "cover_destination_url" to null,
                "terms_url" to "https://company.example/terms/", "cover_url" to null, "accepted_terms" to accepted,
                "category" to mapOf("id" to c.categoryId, "label" to categories.getValue(c.categoryId).label),
                "color" to c.color,
            ),
            "code" to if (accepted) v.code else null, // the code shows once the contest terms are accepted
        )
    }

    // ---- seed ----

    init {
        // 1x1 PNG for the one picture question
        images["img-seed"] = Image(Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg=="), "image/png")
        val seed = mapOf(
            Category("geography", "Geography", "#1E88E5", 1, "Countries, rivers, seas and mountains.") to listOf(
                "What is the capital of Australia?|Canberra|Sydney|Melbourne|Perth",
                "Which river flows through Warsaw?|Vistula|Oder|Danube|Elbe",
                "What is the largest ocean?|Pacific|Atlantic|Indian|Arctic",
                "On which continent is Kenya?|Africa|Asia|South America|Oceania",
                "Mount Everest lies on the border of Nepal and...?|China|India|Bhutan|Pakistan",
                "IMG Which sea borders Poland?|Baltic Sea|North Sea|Black Sea|Adriatic Sea",
            ),
            Category("history", "History", "#8E24AA", 2, "Dates, people and empires.") to listOf(
                "In which year did World War II end?|1945|1939|1918|1950",
                "Who was the first President of the United States?|George Washington|Thomas Jefferson|Abraham Lincoln|John Adams",
                "In which year was the Constitution of 3 May adopted?|1791|1772|1815|1918",
                "Which empire built Machu Picchu?|Inca|Aztec|Maya|Olmec",
                "Who painted the Mona Lisa?|Leonardo da Vinci|Michelangelo|Raphael|Titian",
                "In which year did the Berlin Wall fall?|1989|1961|1991|1979",
            ),
            Category("science", "Science", "#43A047", 3, "Physics, chemistry and nature.") to listOf(
                "What is the chemical symbol for gold?|Au|Ag|Gd|Go",
                "How many planets are in the Solar System?|8|9|7|10",
                "Which gas do plants take from the air?|Carbon dioxide|Oxygen|Nitrogen|Helium",
                "Who discovered polonium and radium?|Maria Sklodowska-Curie|Albert Einstein|Niels Bohr|Isaac Newton",
                "At what temperature (°C) does water boil at sea level?|100|90|110|120",
                "What is the hardest natural mineral?|Diamond|Quartz|Topaz|Corundum",
            ),
        )
        for ((c, lines) in seed) {
            categories[c.id] = c
            lines.forEachIndexed { i, line ->
                val parts = line.removePrefix("IMG ").split('|')
                val qid = "${c.id}-q${i + 1}"
                val answers = parts.drop(1).mapIndexed { k, t -> "$qid-a${k + 1}" to t }
                val img = line.startsWith("IMG ")
                c.questions += Question(qid, parts[0], answers, if (img) "img-seed" else null, if (img) "Stand-in picture" else null)
            }
        }
        contests["contest-geography"] = Contest("contest-geography", "Geography Cup", "geography", "#1565C0")

        val anna = addUser("anna@example.com", "anna1234", "Anna")
        val bartek = addUser("bartek@example.com", "bartek1234", "Bartek")
        val celina = addUser("celina@example.com", "celina1234", "Celina")
        val filip = addUser(null, null, "Filip").apply { fbId = "fb-1001"; fbToken = "fb-token-filip" }
        addUser("disabled@example.com", "disabled1234", "Dorota").disabled = true
        addUser("unverified@example.com", "unverified1234", "Emil").verified = false
        anna.friends += bartek.id; bartek.friends += anna.id
        invitations += Invitation(newId("inv"), celina.id, anna.id, now())
        anna.stat("geography").apply { points = 120; won = 2; lost = 1 }
        anna.stat("science").points = 30
        bartek.stat("geography").apply { points = 60; won = 1; lost = 2 }
        bartek.stat("history").apply { points = 150; won = 3; drew = 1 }
        celina.stat("science").apply { points = 40; won = 1 }
        filip.stat("history").points = 20
        vouchers += Voucher(newId("v"), anna.id, "contest-geography", "GEO-ANNA-2024")
    }
}
