// Stand-in for the chat SDK's service (selvatec): one loopback HTTP server that the SDK reaches
// through its host setting (system property selvatec.chatHost). It serves
//  - socket.io (the served `socket.io` package, protocol 5 as the SDK's socket.io-client 2.x speaks)
//    at /chat: on connect `setup` (from data.json, by the query's wId) and the user's history after
//    the query's timestamp; in `message`, `postback`, `event` (rate); out `message`, `event`
//    (message-accepted, agent-joined, typing, agent-disconnected, rate), as an agent that accepts
//    each message and answers what it receives (text with quick replies, a file with that file);
//  - POST /upload (multipart part "file") -> {"fileUrl"}, and GET /files/<id>/<name> serving it;
//  - POST /mobile: push token registrations and push statuses, recorded; GET /mobile lists them;
//  - POST /stand-in/network?online=false|true: the device's network drops or comes back; while it is
//    down, requests and new sockets are refused and what connected sockets send is not heard.
// usage: node server.js [port]   (0 or none: a free port); prints "chat stand-in on port N".
const http = require('http');
const crypto = require('crypto');
const fs = require('fs');
const path = require('path');
const { Server } = require('socket.io');

const data = JSON.parse(fs.readFileSync(path.join(__dirname, 'data.json'), 'utf8'));
const files = new Map();      // id -> { name, type, body }
const pushRecords = [];       // bodies posted to /mobile, in order
const histories = new Map();  // userHash -> message containers, oldest first
const agentsJoined = new Set(); // userHash of conversations an agent has joined
let online = true;            // false while the device's network is down

function readBody(req) {
  return new Promise((resolve) => {
    const chunks = [];
    req.on('data', (c) => chunks.push(c));
    req.on('end', () => resolve(Buffer.concat(chunks)));
  });
}

function send(res, status, body, type = 'application/json') {
  const payload = Buffer.isBuffer(body) ? body : Buffer.from(typeof body === 'string' ? body : JSON.stringify(body));
  res.writeHead(status, { 'Content-Type': type, 'Content-Length': payload.length });
  res.end(payload);
}

/** The parts of a multipart/form-data body: name, filename, content type and bytes of each. */
function multipartParts(body, contentType) {
  const match = /boundary=(?:"([^"]+)"|([^;]+))/.exec(contentType || '');
  if (!match) return [];
  const boundary = Buffer.from('--' + (match[1] || match[2]));
  const parts = [];
  let start = body.indexOf(boundary);
  while (start >= 0) {
    const next = body.indexOf(boundary, start + boundary.length);
    if (next < 0) break;
    const part = body.subarray(start + boundary.length + 2, next - 2); // skip CRLF after boundary, before next
    const split = part.indexOf('\r\n\r\n');
    if (split >= 0) {
      const head = part.subarray(0, split).toString('utf8');
      parts.push({
        name: (/name="([^"]*)"/.exec(head) || [])[1],
        filename: (/filename="([^"]*)"/.exec(head) || [])[1],
        type: (/Content-Type:\s*([^\r\n]+)/i.exec(head) || [])[1] || 'application/octet-stream',
        body: part.subarray(split + 4),
      });
    }
    start = next;
  }
  return parts;
}

const server = http.createServer(async (req, res) => {
  const url = new URL(req.url, 'http://localhost');
  const base = `http://${req.headers.host}/`;
  if (url.pathname === '/stand-in/network') {
    online = url.searchParams.get('online') !== 'false';
    return send(res, 200, { online });
  }
  if (!online) return req.socket.destroy();
  if (req.method === 'POST' && url.pathname === '/upload') {
    const file = multipartParts(await readBody(req), req.headers['content-type']).find((p) => p.filename);
    if (!file) return send(res, 400, { error: 'no file part' });
    const id = crypto.randomUUID();
    files.set(id, { name: file.filename, type: file.type, body: file.body });
    return send(res, 200, { fileUrl: `${base}files/${id}/${encodeURIComponent(file.filename)}` });
  }
  const fileMatch = /^\/files\/([^/]+)\//.exec(url.pathname);
  if (req.method === 'GET' && fileMatch) {
    const file = files.get(fileMatch[1]);
    return file ? send(res, 200, file.body, file.type) : send(res, 404, { error: 'no such file' });
  }
  if (url.pathname === '/mobile') {
    if (req.method === 'GET') return send(res, 200, pushRecords);
    let record;
    try { record = JSON.parse((await readBody(req)).toString('utf8')); } catch (e) { return send(res, 400, { error: 'not JSON' }); }
    if (!record.token && record.token !== '') return send(res, 400, { error: 'no token' });
    pushRecords.push(record);
    return send(res, 200, { status: 'ok' });
  }
  send(res, 404, { error: 'not found' });
});

const io = new Server(server, { path: '/chat', allowRequest: (req, callback) => callback(null, online) });

io.on('connection', (socket) => {
  socket.use((packet, next) => { if (online) next(); });
  const query = socket.handshake.query;
  const company = data.companies[query.wId];
  if (!company) { socket.disconnect(true); return; }
  const userHash = query.userHash;
  const history = histories.get(userHash) || [];
  histories.set(userHash, history);
  const originator = { service: 'agent', isBot: false };

  /** An outbound message (from the agent) with the server's time, kept in the user's history. */
  function reply(text, buttons, attachment) {
    const container = {
      _id: crypto.randomUUID(),
      time: new Date().toISOString(),
      type: 'outbound',
      msg: { mid: crypto.randomUUID(), text, buttons: buttons || [], attachment: attachment || [], originator },
    };
    history.push(container);
    socket.emit('event', { type: 'typing' });
    setTimeout(() => socket.emit('message', container), 1000);
  }

  function joinAgent() {
    if (agentsJoined.has(userHash)) return;
    agentsJoined.add(userHash);
    socket.emit('event', { type: 'agent-joined', name: company.agent.name, title: company.agent.title });
  }

  socket.emit('setup', {
    businessName: company.businessName,
    menu: company.menu,
    userHash,
    userRateEnabled: company.userRateEnabled,
    msgCount: history.length,
  });
  const since = Number(query.timestamp || 0);
  history.filter((m) => Date.parse(m.time) > since).forEach((m) => socket.emit('message', m));

  socket.on('message', (container) => {
    const msg = (container && container.msg) || {};
    if (!msg.mid) return;
    history.push(container);
    socket.emit('event', { type: 'message-accepted', mid: msg.mid, time: new Date().toISOString() });
    joinAgent();
    const attachments = msg.attachment || [];
    if (attachments.length > 0) {
      // The agent hands the file back as its own attachment, named as it was uploaded.
      const name = decodeURIComponent(attachments[0].url.split('/').pop());
      reply(`Received your ${attachments[0].type}: ${name}`);
      reply(null, [], [{ type: attachments[0].type, url: attachments[0].url, filename: name }]);
    } else {
      reply(`You wrote: "${msg.text}". Is your question solved?`, company.quickReplies);
    }
  });

  socket.on('postback', (value) => {
    const button = company.menu.concat(company.quickReplies).find((b) => b.value === value);
    if (!button) return reply(`Unknown choice: ${value}`);
    if (value === 'operator') {
      joinAgent();
      return reply(`${company.agent.name} is here. How can I help?`);
    }
    if (value === 'solved') {
      reply('Glad to help. Please rate this chat.');
      agentsJoined.delete(userHash);
      socket.emit('event', { type: 'agent-disconnected', name: company.agent.name });
      socket.emit('event', { type: 'rate', originator: originator.service, stage: 'end' });
      return;
    }
    reply(`${button.caption}: write it, please.`);
  });

  socket.on('event', (event) => {
    if (event && event.score !== undefined) reply(`Thank you for the rating ${event.score} of 5.`);
  });
});

server.listen(Number(process.argv[2] || 0), '127.0.0.1', () => {
  console.log(`chat stand-in on port ${server.address().port}`);
});
